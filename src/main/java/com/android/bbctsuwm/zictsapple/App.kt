/*
 * The callback list is built lazily on its first access in attachBaseContext and reused for every
 * later event, so all passes see the same callbacks in the same order. onCreate writes the router
 * class cache before ARouter starts. Memory and terminate events reach the callbacks after the
 * platform's own handling.
 */
package com.android.bbctsuwm.zictsapple

import android.app.Application
import android.content.Context
import app.base.BaseApplication
import app.home.tabs.TabRegistry
import app.proxy.core.timing.AppRuntime
import app.storage.core.AppContext
import androidx.work.Configuration
import androidx.work.WorkManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.callback.IAppCallback
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.JarURLConnection

/**
 * 应用入口
 *
 * attachBaseContext:填充 [AppContext],创建代理 [AppDelegate],再按优先级(高者先)调用各 [IAppCallback];
 * onCreate:初始化 ARouter、代理,再按优先级调用各回调的 onCreate。
 */
class App : Application() {

    /**
     * Set in attachBaseContext, which the platform calls before onCreate and the memory callbacks,
     * so those later reads find it set.
     */
    private lateinit var delegate: BaseApplication

    /** 启动回调,按优先级从高到低 */
    private val callbacks: List<IAppCallback> by lazy {
        // isEnabled is asked only once, when the list is built. sortedByDescending is stable, so
        // callbacks with equal priority keep the order written here.
        listOf<IAppCallback>(
            app.init4.AppInitCallback(),
            app.init2.AppInitCallback(),
            app.init3.AppCallbackImpl(),
            app.startup2.AppStartupCallback(),
            app.lifecycle.AppLifecycleCallback(),
            cgs.sz.z.ScenesAppCallback(),
            app.init.AppInitCallback(),
            app.startup3.AppStartup(),
            app.module.FlowModulesCallback(),
        ).filter { it.isEnabled() }.sortedByDescending { it.priority() }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppContext.attach(this)
        // 启动回调(如 startup3)在 attachBaseContext 中已读写 MMKV
        MMKV.initialize(this)
        delegate = AppDelegate(this)
        delegate.attachBaseContext(base)
        // Each callback gets the application and the raw base context, in the order fixed above.
        callbacks.forEach { it.attachBaseContext(this, base) }
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before ARouter.init so the cache is in place when init reads it. commit writes
        // synchronously, which makes that hold.
        cacheRouteClasses()
        ARouter.init(this)
        // 没有合并的清单时由应用自己初始化 WorkManager;已初始化(同一进程再次创建应用)时不重复
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(this, Configuration.Builder().build())
        }
        val runtime = AppRuntime.getInstance()
        // The second argument is true when this process is not the primary one.
        delegate.initialize(runtime.processName(), !runtime.isPrimary())
        fragment.FragmentNavigator.instance.set(app.core.impl.ui.FragmentBridge())
        callbacks.forEach { it.onCreate(this) }
        TabRegistry.registerTabs()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        delegate.onLowMemory()
        callbacks.forEach { it.onLowMemory(this) }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        callbacks.forEach { it.onTrimMemory(this, level) }
    }

    override fun onTerminate() {
        super.onTerminate()
        callbacks.forEach { it.onTerminate(this) }
    }

    /**
     * ARouter 在 APK 的 dex 中查找生成的路由类;没有 dex 时(如在 JVM 上运行)它读自己的缓存。
     * 这里把类路径上 [ROUTES_PACKAGE] 包中的类名写入该缓存,版本与包信息一致。
     * 在类路径上找不到这些类时(在设备上)不写,由 ARouter 自己查找。
     */
    private fun cacheRouteClasses() {
        // An empty set means no route classes were found on the class path.
        val names = routeClassNames()
        if (names.isEmpty()) return
        val info = packageManager.getPackageInfo(packageName, 0)
        @Suppress("DEPRECATION")
        getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", names)
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
    }

    private fun routeClassNames(): Set<String> {
        // Turns the package name into a resource path. Each class-path root holding that directory
        // yields one URL.
        val path = ROUTES_PACKAGE.replace('.', '/')
        val names = HashSet<String>()
        // A null class loader gives an empty set, which skips the cache write.
        val urls = javaClass.classLoader?.getResources(path) ?: return names
        for (url in urls) {
            when (url.protocol) {
                "file" -> File(url.toURI()).list()?.forEach { addClassName(names, it) }
                "jar" -> for (entry in (url.openConnection() as JarURLConnection).jarFile.entries()) {
                    // Keeps only direct children. For an entry ending in routes/X.class the rest
                    // after the prefix has no slash and is kept, while routes/sub/Y.class is
                    // skipped.
                    if (entry.name.startsWith("$path/") && entry.name.indexOf('/', path.length + 1) < 0) {
                        addClassName(names, entry.name.substring(path.length + 1))
                    }
                }
            }
        }
        return names
    }

    private fun addClassName(names: MutableSet<String>, fileName: String) {
        // Directories and non-class files are skipped; X.class becomes
        // com.alibaba.android.arouter.routes.X.
        if (fileName.endsWith(".class")) {
            names.add(ROUTES_PACKAGE + "." + fileName.removeSuffix(".class"))
        }
    }

    companion object {
        const val ROUTES_PACKAGE = "com.alibaba.android.arouter.routes"
    }
}
