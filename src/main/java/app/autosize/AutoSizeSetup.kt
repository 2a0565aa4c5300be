/*
 * Sets up AutoSize screen adaptation: init installs a listener that refreshes the screen size
 * before each adaptation and picks a 360×640 design size by orientation, then registers each
 * Activity class loaded from cancelAdaptNames so AutoSize skips it. Names that fail to load become
 * null in loadCancelAdaptClasses and are dropped by cancelAdaptActivities.
 */
package app.autosize

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

/**
 * AutoSize屏幕适配配置初始化
 */
object AutoSizeSetup {

    /**
     * 不参与屏幕适配的Activity名称列表
     */
    val cancelAdaptNames: List<String>
        get() = listOf()

    /**
     * 配置AutoSize框架
     */
    fun configureAutoSize() {
        // 设置适配监听
        AutoSizeConfig.getInstance().setOnAdaptListener(AdaptListenerImpl())
    }

    /**
     * 通过全限定名加载需要取消适配的Activity类，加载失败的项为 null
     */
    fun loadCancelAdaptClasses(): List<Class<*>?> = cancelAdaptNames.map { className ->
        try {
            // Any Exception, such as ClassNotFoundException, turns that entry into null instead of
            // aborting the map, so the result keeps one slot per name.
            Class.forName(className)
        } catch (e: Exception) {
            null
        }
    }

    /** 初始化入口 */
    fun init() {
        configureAutoSize()
        cancelAdaptActivities()
    }

    /**
     * 取消适配指定的Activity
     * 通过全限定名动态加载
     */
    fun cancelAdaptActivities() {
        loadCancelAdaptClasses().forEach { clazz ->
            if (clazz != null) {
                AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(clazz)
            }
        }
    }

    /**
     * 适配监听实现类
     */
    class AdaptListenerImpl : onAdaptListener {
        /**
         * Screen size is read fresh on every adaptation so a rotation is picked up. Landscape gets
         * a design of 640 wide by 360 high; any other orientation, including undefined, gets 360
         * by 640.
         */
        override fun onAdaptBefore(target: Any?, activity: Activity) {
            //按当前横竖屏重新设置屏幕尺寸与设计尺寸
            AutoSizeConfig.getInstance().screenWidth = ScreenUtils.getScreenSize(activity)[0]
            AutoSizeConfig.getInstance().screenHeight = ScreenUtils.getScreenSize(activity)[1]
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360)
            } else {
                //竖屏
                AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640)
            }
        }

        override fun onAdaptAfter(target: Any?, activity: Activity) {
            //Nothing to do
        }
    }
}
