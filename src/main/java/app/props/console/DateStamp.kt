/*
 * Checks whether a string equals today's date, formatted with a decoded pattern and wrapped in
 * fixed prefix and suffix.
 */
package app.props.console

import app.crypto.codec.ByteDecryptor
import app.util.text.strings.ConstantTable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateStamp {

    fun isStampMatch(stampValue: String): Boolean {
        val calendar = SimpleDateFormat(ByteDecryptor.decrypt(byteArrayOf(), 224), Locale.getDefault()).format(Date())
        val stampDate = ConstantTable.stampPrefix() + calendar + ConstantTable.stampSuffix()
        // An exact match that depends on the default locale and the current clock.
        return stampValue == stampDate
    }
}
