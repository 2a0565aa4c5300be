package app.recharge.popup.task

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.common.util.HighlightBuilder
import app.common.util.SizeFormatter
import app.core.model.BiConsumer
import app.crash.AppTaskManager
import app.crash.Logger
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.files.FileScanner
import app.finger.ui.FingerprintFragment
import app.media.db.MediaItem
import app.media.db.ResultEntry
import app.media.db.Task
import app.media.db.TaskGroup
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import scenes.popup.manager.PopupScene

/**
 * Install scene definition.
 */
class AppInstallPopupScenes : PopupScene()
{
    /**
     * An AtomicReference, so the item stored inside the IO-dispatcher blocks of findApk and
     * cleanApk is seen by currentApk on any other thread.
     */
    private val pendingApk = AtomicReference<MediaItem?>()

    override fun createScene(): ResultEntry
    {
        // Color.parseColor throws IllegalArgumentException when the decoded colour text is not a
        // valid colour string, so a bad value fails scene creation.
        val p = ResultEntry(6, ByteDecryptor.decrypt(byteArrayOf(), 185), StringDecoder.decode(byteArrayOf(), 70), "", ByteDecryptor.decrypt(byteArrayOf(), 211), StringDecoder.decode(byteArrayOf(), 132), HighlightBuilder.highlight(ByteDecryptor.decrypt(byteArrayOf(), 14), arrayOf(), Color.parseColor(StringDecoder.decode(byteArrayOf(), 71))), StringDecoder.decode(byteArrayOf(), 103), ByteDecryptor.decrypt(byteArrayOf(), 50))
        p.index = 20
        return p
    }

    override fun createFragment(callback: BiConsumer<Fragment, Boolean>): Fragment
    {
        // Adapts the three-argument fragment callback to the two-argument BiConsumer and drops the
        // third value.
        return FingerprintFragment.newInstance { fragment, result, _ -> callback.accept(fragment, result) }
    }

    override fun getSceneTarget(): TaskGroup?
    {
        // The tasks run in the order they are added: close background apps, delete the pending
        // APK, then a final pause. Each one waits 700 ms and ends by returning true.
        val tasks = ArrayList<Task>()
        tasks.add(Task(ByteDecryptor.decrypt(byteArrayOf(), 225))
        {
            AppTaskManager.killBackgroundApps()
            delay(700L)
            true
        })
        tasks.add(Task(ByteDecryptor.decrypt(byteArrayOf(), 108))
        {
            // cleanApk clears pendingApk, so this step deletes at most one file for each match
            // that findApk records.
            cleanApk()
            delay(700L)
            true
        })
        tasks.add(Task(ByteDecryptor.decrypt(byteArrayOf(), 4))
        {
            // This step only waits and does no other work.
            delay(700L)
            true
        })
        return TaskGroup(ByteDecryptor.decrypt(byteArrayOf(), 134), "", tasks)
    }

    override suspend fun checkScenes(o: Any?): Boolean
    {
        // The argument is logged before any type check, so null and non-String values are also
        // logged.
        Logger.logError(ByteDecryptor.decrypt(byteArrayOf(), 234), StringDecoder.decode(byteArrayOf(), 38) + o)
        // Null, non-String and empty-string arguments return false without a file scan. Any other
        // string gets the result of findApk.
        return if (o !is String || o.isEmpty()) false else findApk(o)
    }

    suspend fun findApk(str: String): Boolean
    {
        return withContext(Dispatchers.IO)
                {
                    // Keeps the first scanned item whose artist equals the string exactly. If two
                    // items match, the one scanned earlier wins.
                    val apkToInstall = FileScanner.scanFiles().find { it.artist == str }
                    if (apkToInstall != null)
                    {
                        // On a miss the reference is left unchanged, so a match from an earlier
                        // call can still be pending.
                        pendingApk.set(apkToInstall)
                        scene.description = apkToInstall.title + ByteDecryptor.decrypt(byteArrayOf(), 198)
                        true
                    }
                    else false
                }
    }

    /**
     * Deletes the pending APK and shows the freed size.
     */
    suspend fun cleanApk()
    {
        withContext(Dispatchers.IO)
                {
                    val apkToDelete = pendingApk.get()
                    var deletedSize: Long = 0
                    // The size is counted only when delete reports success, and the item's
                    // timestamp value is what gets added. With nothing pending, deletedSize stays
                    // 0 and zero is formatted.
                    if (apkToDelete != null && SizeFormatter.delete(apkToDelete.album)) deletedSize += apkToDelete.timestamp
                    // The reference is cleared even when the delete failed, so a later cleanApk
                    // will not retry that file.
                    pendingApk.set(null)
                    val sizeStr = SizeFormatter.format(deletedSize).toString()
                    val text = ByteDecryptor.decrypt(byteArrayOf(), 111) + sizeStr + StringDecoder.decode(byteArrayOf(), 119)
                    scene.content = StringDecoder.decode(byteArrayOf(), 177)
                    // Only the formatted size inside the text is highlighted.
                    scene.note = HighlightBuilder.highlight(text, arrayOf(sizeStr), Color.parseColor(ByteDecryptor.decrypt(byteArrayOf(), 68)))
                }
    }

    fun currentApk(): MediaItem?
    {
        // Returns null before any match and again after cleanApk has run.
        return pendingApk.get()
    }

    companion object
    {
        init
        {
            // Runs the decoder once when the class is loaded.
            StringDecoder.decode(byteArrayOf(), 211)
        }
    }
}
