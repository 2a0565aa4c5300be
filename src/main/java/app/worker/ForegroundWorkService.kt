package app.worker

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.base.core.util.app.context.AppGlobals
import app.common.log.LogConfig
import app.common.log.LogConfig.Logger
import com.android.bbctsuwm.zictsapple.R
import com.chat.app.data.local.executor.ThreadPool
import app.rpg.data.RpgRepository
import com.mc.cpyr.chat.work.IMWork
import com.support.core.util.prefs.NotifySettings
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import kotlin.random.Random

class ForegroundWorkService : Service() {

    companion object {

        fun start(context: Context) {
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(Intent(context, ForegroundWorkService::class.java))
            } else {
                context.startService(Intent(context, ForegroundWorkService::class.java))
            }
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, ForegroundWorkService::class.java))
        }

    }

    private var running = false
    private var sleepMillis = 1000
    private val manager by lazy {
        RpgRepository.getInstance()
    }


    private fun startForegroundNotification() {
        try {
            val channelName = getString(R.string.app_name)
            val notificationChannel = NotificationChannel(
                ByteDecryptor.decryptBytes(byteArrayOf(), 159),
                channelName,
                NotificationManager.IMPORTANCE_LOW
            )
            notificationChannel.description = ByteDecryptor.decryptBytes(byteArrayOf(), 223)
            val builder = NotificationCompat.Builder(
                AppGlobals.application(),
                ByteDecryptor.decryptBytes(byteArrayOf(), 243)
            )
            builder.setSmallIcon(R.drawable.ic_notification)
            builder.setContentTitle(getString(R.string.app_name))
            builder.setContentText(getString(R.string.app_name) + StringDecoder.decode(byteArrayOf(), 250))
            builder.setOngoing(true)
            builder.setSilent(!NotifySettings.isEnabled())
            val application: Application = AppGlobals.application()
            val intent = Intent()
            intent.component = ComponentName(
                AppGlobals.application(),
                StringDecoder.decode(byteArrayOf(), 94)
            )
            builder.setContentIntent(
                PendingIntent.getActivity(application, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            )
            val notificationManager =
                getSystemService(ByteDecryptor.decryptBytes(byteArrayOf(), 218)) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
            val notification: Notification? = builder.build()
            if (notification != null) {
                startForeground(1, notification)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startWorkLoop() {
        running = true
        ThreadPool.getInstance().execute {
            if (LogConfig.isEnabled(1)) {
                Logger.tag(StringDecoder.decode(byteArrayOf(), 139) + ForegroundWorkService::class.java.simpleName)
                    .d(ByteDecryptor.decryptBytes(byteArrayOf(), 201))
            }
            do {
                try {
                    val message = manager.groupChatImpl.config
                    if (message == null) {
                        clearPendingWork()
                    } else {
                        // the message carries its own interval range in seconds
                        sleepMillis =
                            Random.nextInt(message.minMsgTime, message.maxMsgTime + 1) * 1000
                        IMWork.getInstance().dispatch(message)
                    }
                    // 休眠，等待生成新的任务
                    Thread.sleep(if (sleepMillis < 200) 1000L else sleepMillis.toLong())
                } catch (e: Exception) {
                    if (LogConfig.isEnabled(1)) {
                        Logger.tag(ByteDecryptor.decryptBytes(byteArrayOf(), 43) + ForegroundWorkService::class.java.simpleName)
                            .e(StringDecoder.decode(byteArrayOf(), 137) + e.message)
                    }
                    running = false
                }
            } while (running)
        }
    }

    private fun clearPendingWork() {
        manager.groupChatImpl.showMessage("")
    }

    override fun onCreate() {
        super.onCreate()
        running = false
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundNotification()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        running = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (LogConfig.isEnabled(1)) {
            Logger.tag(StringDecoder.decode(byteArrayOf(), 87) + ForegroundWorkService::class.java.simpleName)
                .d(ByteDecryptor.decryptBytes(byteArrayOf(), 125) + running)
        }
        synchronized(this) {
            if (running) {
                if (LogConfig.isEnabled(1)) {
                    Logger.tag(ByteDecryptor.decryptBytes(byteArrayOf(), 160) + ForegroundWorkService::class.java.simpleName)
                        .d(StringDecoder.decode(byteArrayOf(), 206))
                }
            } else {
                startWorkLoop()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
