/*
 * Application callback that stores four fixed key/value pairs in SettingsManager during onCreate.
 * The other lifecycle hooks do nothing.
 */
package app.init2

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.settings.SettingsManager

class AppInitCallback : IAppCallback {

    override fun priority(): Int = 0

    override fun attachBaseContext(application: Application, context: Context) {}

    override fun onCreate(application: Application) {
        // Each saveValue result is used for the next call, so the four writes run in the order
        // shown.
        SettingsManager.instance
            .saveValue(ByteDecryptor.decryptBytes(byteArrayOf(), 179), ByteDecryptor.decryptBytes(byteArrayOf(), 18))
            .saveValue(ByteDecryptor.decryptBytes(byteArrayOf(), 145), StringDecoder.decode(byteArrayOf(), 168))
            .saveValue(ByteDecryptor.decryptBytes(byteArrayOf(), 6), ByteDecryptor.decryptBytes(byteArrayOf(), 138))
            .saveValue(ByteDecryptor.decryptBytes(byteArrayOf(), 29), ByteDecryptor.decryptBytes(byteArrayOf(), 80))
    }

    override fun onLowMemory(application: Application) {}
    override fun onTerminate(application: Application) {}
    override fun onTrimMemory(application: Application, level: Int) {}
}
