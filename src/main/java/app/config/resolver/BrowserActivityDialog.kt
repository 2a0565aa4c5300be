/*
 * Subclasses PreferenceStringReader, passing the context, a string from StringDecoder.decode and
 * the name, empty by default.
 */
package app.config.resolver

import android.content.Context
import app.crypto.codec.ByteDecryptor as StringDecoder

internal class BrowserActivityDialog(
    context: Context,
    name: String = ""
) : PreferenceStringReader(context, StringDecoder.decode(ByteArray(0), 18), name)
