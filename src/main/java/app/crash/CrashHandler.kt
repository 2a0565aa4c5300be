/*
 * Installs a process-wide handler for uncaught exceptions that writes a crash report file, passes
 * the throwable to an error reporter and to the handler that was default before, then ends the
 * process. install() must run first, because it stores that earlier handler in shared state which
 * the nested handler reads later. writeCrashLog picks a directory, builds a timestamped file name
 * and appends collectDeviceInfo() text, the stack trace and a trailer. collectDeviceInfo() joins
 * the device model, manufacturer, OS release, SDK level, app version code and name, and the
 * current date into one string.
 */
package app.crash

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.storage.core.AppContext as AppContextHolder
import crash.report.ErrorDispatcher as ErrorReporter
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.lang.Thread.UncaughtExceptionHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess

object CrashHandler {
    init {
        StringDecoder.decode(byteArrayOf(), 105)
    }

    private val uncaughtHandler: UncaughtExceptionHandler = UncaughtHandler
    /**
     * Makes repeated install() calls do nothing, so the second call cannot save this object's own
     * handler as the earlier default, which would make the handler call itself.
     */
    private var installed = false
    /**
     * Holds the handler that was default before install(); when it is null, the chaining step is
     * skipped.
     */
    private var defaultHandler: UncaughtExceptionHandler? = null

    fun install() {
        if (installed) return
        installed = true
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }

    /**
     * Returns true once the device info, stack trace and trailer are written; any Exception from
     * opening or writing the file is printed and gives false, so a failed log never stops the rest
     * of the crash path.
     */
    private fun writeCrashLog(thread: Thread, e: Throwable): Boolean {
        // Internal storage is used only when removable external storage is not in the expected state
        val dir = if (ByteDecryptor.decryptBytes(byteArrayOf(), 197) == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            File(AppContextHolder.context.getExternalFilesDir(""), StringDecoder.decode(byteArrayOf(), 169))
        } else {
            File(AppContextHolder.context.filesDir, ByteDecryptor.decryptBytes(byteArrayOf(), 74))
        }
        // The result of mkdirs is not checked; if the folder can't be made, the FileWriter below
        // throws and the method returns false.
        if (!dir.exists()) dir.mkdirs()
        val timestamp = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 118), Locale.getDefault()).format(Date())
        // The name is a prefix, the timestamp and a suffix; the file is opened in append mode, so
        // two crashes with the same timestamp go into one file.
        val file = File(dir, StringDecoder.decode(byteArrayOf(), 249) + timestamp + ByteDecryptor.decryptBytes(byteArrayOf(), 218))
        Logger.logError(StringDecoder.decode(byteArrayOf(), 191), StringDecoder.decode(byteArrayOf(), 124) + file)
        var writer: BufferedWriter? = null
        var printer: PrintWriter? = null
        return try {
            writer = BufferedWriter(FileWriter(file, true))
            printer = PrintWriter(writer)
            printer.print(collectDeviceInfo())
            e.printStackTrace(printer)
            printer.write(StringDecoder.decode(byteArrayOf(), 210))
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        } finally {
            writer?.close()
            printer?.close()
        }
    }

    /**
     * getPackageInfo can throw if the package lookup fails; when called from writeCrashLog, this
     * happens inside its try, so the log write returns false.
     */
    fun collectDeviceInfo(): String {
        val info = AppContextHolder.context.getPackageManager().getPackageInfo(AppContextHolder.context.getPackageName(), PackageManager.GET_ACTIVITIES)
        return StringDecoder.decode(byteArrayOf(), 216) + Build.MODEL + ByteDecryptor.decryptBytes(byteArrayOf(), 75) +
                ByteDecryptor.decryptBytes(byteArrayOf(), 182) + Build.MANUFACTURER + StringDecoder.decode(byteArrayOf(), 74) +
                ByteDecryptor.decryptBytes(byteArrayOf(), 233) + Build.VERSION.RELEASE + StringDecoder.decode(byteArrayOf(), 6) +
                Build.VERSION.SDK_INT + StringDecoder.decode(byteArrayOf(), 245) + StringDecoder.decode(byteArrayOf(), 148) +
                info.versionCode + StringDecoder.decode(byteArrayOf(), 134) + ByteDecryptor.decryptBytes(byteArrayOf(), 40) +
                info.versionName + StringDecoder.decode(byteArrayOf(), 30) + StringDecoder.decode(byteArrayOf(), 123) +
                DateFormatter.formatDate(Date(), StringDecoder.decode(byteArrayOf(), 185)) + ByteDecryptor.decryptBytes(byteArrayOf(), 28)
    }

    private object UncaughtHandler : UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread?, e: Throwable?) {
            // A null thread or throwable throws at the !! checks, and the outer catch handles it,
            // so reporting and chaining are skipped but the process is still killed.
            try {
                writeCrashLog(thread!!, e!!)
                // A failing reporter is ignored here so that the earlier default handler is still
                // called.
                try {
                    ErrorReporter.report(e, ByteDecryptor.decryptBytes(byteArrayOf(), 85))
                } catch (_: Exception) {
                }
                defaultHandler?.uncaughtException(thread, e)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Runs whether or not the steps above succeeded, and exitProcess follows as a second
            // way out.
            Process.killProcess(Process.myPid())
            exitProcess(1)
        }
    }
}
