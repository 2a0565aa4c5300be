/*
 * Finds APK files on the device that are no longer needed and offers a popup flow that deletes
 * them. A check scans the files on the IO dispatcher, keeps those whose app is installed or which
 * are old, and stores the sorted list in an atomic reference. The stored list decides whether the
 * popup is enabled and sets the scene description. The task group later deletes the listed files,
 * totals the freed size and clears the list, so the check must run before the clean step.
 */
package app.recharge.popup.task

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.common.util.ApkInstallChecker
import app.common.util.HighlightBuilder
import app.common.util.SizeFormatter
import app.core.model.BiConsumer
import app.crash.Logger
import app.crypto.codec.ByteDecryptor as StringCipher
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.files.FileScanner
import app.finger.ui.FingerprintFragment
import app.media.db.MediaItem
import app.media.db.ResultEntry
import app.media.db.Task
import app.media.db.TaskGroup
import app.ui.fragment.AppContextHolder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import scenes.popup.manager.PopupScene

class ApkUselessPopupScenes : PopupScene() {
    /**
     * Written on the IO dispatcher and read from other callers, so an AtomicReference keeps the
     * latest list visible; null means no check has run since the last clean.
     */
    private val uselessApkList = AtomicReference<List<MediaItem>?>()
    
    val uselessApks: List<MediaItem>?
        get() = uselessApkList.get()
    
    override suspend fun checkScenes(enabled: Any?): Boolean {
        return checkUselessApk()
    }
    
    override fun isEnabled(item: Any?): Boolean {
        // A missing list counts as zero, so the popup shows only after a check finds at least
        // three files; two gives false.
        return (uselessApks?.size ?: 0) >= 3
    }
    
    override fun createFragment(callback: BiConsumer<Fragment, Boolean>): Fragment {
        // The fragment's third callback argument is dropped; only the fragment and result are
        // passed on.
        return FingerprintFragment.newInstance { fragment, result, _ -> callback.accept(fragment, result) }
    }

    /**
     * Each call rebuilds the list from a fresh scan and replaces the previous one.
     */
    suspend fun checkUselessApk(): Boolean = withContext(Dispatchers.IO) {
        val result = mutableListOf<MediaItem>()
        val apkFiles = FileScanner.scanFiles()

        for (item in apkFiles) {
            val pkgName = item.artist
            val installed = ApkInstallChecker.isInstalled(AppContextHolder.getContext(), pkgName)
            // With item.duration four days in the past, diffMs is about 345,600,000, above the
            // 259,200,000 ms limit, so the item is kept even if its app is not installed.
            val diffMs = System.currentTimeMillis() - item.duration

            Logger.logError(
                StringCipher.decode(byteArrayOf(), 100),
                StringCipher.decode(byteArrayOf(), 168) + installed + StringCipher.decode(byteArrayOf(), 7) + diffMs
            )
            
            // An APK counts as useless once its app is installed or it is older than three days
            if (installed || diffMs > 3L * 24 * 60 * 60 * 1000) {
                result.add(item)
            }
        }

        // The list is ordered by the timestamp field, largest first; cleanUselessApk adds up this
        // same field as the file size.
        val sorted = result.sortedByDescending { it.timestamp }
        uselessApkList.set(sorted)
        
        val count = (uselessApks?.size ?: 0).toString()
        scene.description = (
            HighlightBuilder.highlight(
                StringDecoder.decode(byteArrayOf(), 17) + count + StringCipher.decode(byteArrayOf(), 49),
                arrayOf(count),
                Color.parseColor(StringCipher.decode(byteArrayOf(), 184))
            )
        )

        // Always returns true, so checkScenes never gates the popup; isEnabled does that from the
        // stored count.
        return@withContext true
    }
    
    suspend fun cleanUselessApk() = withContext(Dispatchers.IO) {
        var cleanSize = 0L
        uselessApks?.forEach { item ->
            val apkPath = item.album
            val apkSize = item.timestamp

            // Only files that delete successfully add to the total: sizes 1000 and 500 with the
            // second delete failing give 1000.
            if (SizeFormatter.delete(apkPath)) {
                cleanSize += apkSize
            }
        }
        // Cleared even if some deletions failed, so isEnabled returns false until the next check.
        uselessApkList.set(null)
        
        val sizeStr = SizeFormatter.format(cleanSize).toString()
        scene.content = StringCipher.decode(byteArrayOf(), 89)
        scene.note = (
            HighlightBuilder.highlight(
                StringDecoder.decode(byteArrayOf(), 243) + sizeStr + StringCipher.decode(byteArrayOf(), 243),
                arrayOf(sizeStr),
                Color.parseColor(StringCipher.decode(byteArrayOf(), 195))
            )
        )
    }
    
    override fun createScene(): ResultEntry {
        val scene = ResultEntry(
            1,
            StringDecoder.decode(byteArrayOf(), 131),
            StringDecoder.decode(byteArrayOf(), 199),
            "",
            StringCipher.decode(byteArrayOf(), 241),
            StringDecoder.decode(byteArrayOf(), 42),
            StringDecoder.decode(byteArrayOf(), 147),
            StringDecoder.decode(byteArrayOf(), 52),
            "",
        )
        scene.index = 18
        return scene
    }
    
    /**
     * Three tasks run with a 700 ms pause each; only the middle one deletes files, using the list
     * from the last check.
     */
    override fun getSceneTarget(): TaskGroup {
        val tasks = mutableListOf<Task>()
        
        tasks.add(Task(StringDecoder.decode(byteArrayOf(), 112)) {
            delay(700)
            return@Task true
        })
        tasks.add(Task(StringDecoder.decode(byteArrayOf(), 58)) {
            cleanUselessApk()
            delay(700)
            return@Task true
        })
        tasks.add(Task(StringCipher.decode(byteArrayOf(), 83)) {
            delay(700)
            return@Task true
        })
        
        return TaskGroup(StringDecoder.decode(byteArrayOf(), 115), "", tasks)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 43)
        }
    }
}
