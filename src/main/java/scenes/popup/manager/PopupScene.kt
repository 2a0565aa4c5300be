/*
 * Base type for a popup scene, where a subclass supplies its Scene record through createScene()
 * and the base caches it so each later read of scene returns the same object. The defaults report
 * the scene as enabled, finding nothing on check, priority 0, popup type and no target.
 * createFragment() goes through the overridable preFragment() to the pre-popup fragment. Result
 * and item-list fragments are built in the same way, each handed the caller's callback.
 */
package scenes.popup.manager

import androidx.fragment.app.Fragment
import app.core.model.BiConsumer
import app.scenes.popup.result.PopupScenesResultFragment
import app.ui.itemlist.ItemListFragment
import popup.scenes.pre.PopupScenesPreFragment
import scenes.IBaseDataClass
import app.media.db.ResultEntry as Scene
import app.media.db.TaskGroup as SceneTarget

abstract class PopupScene {

    /**
     * Stays null until the scene getter first runs and stores the created scene.
     */
    private var sceneCache: Scene? = null

    // Created once by createScene() on first access
    val scene: Scene
        get() {
            var current = sceneCache
            if (current == null) {
                current = createScene()
                sceneCache = current
            }
            return current
        }

    abstract fun createScene(): Scene

    open fun isEnabled(arg: Any? = null): Boolean {
        return true
    }

    /**
     * By default the check finds nothing, and the manager calls this on every registered scene
     * from a background job.
     */
    open suspend fun checkScenes(arg: Any? = null): Boolean {
        return false
    }

    open val priority: Int
        get() = 0

    open fun getSceneType(): Int
        = IBaseDataClass.TYPE_POPUP

    open fun getSceneTarget(): SceneTarget?
        = null

    open fun resultFragment(pre: BiConsumer<Fragment, Boolean>): Fragment {
        return PopupScenesResultFragment.newInstance(pre)
    }

    open fun itemListFragment(pre: BiConsumer<Fragment, Boolean>): Fragment {
        return ItemListFragment.newInstance(pre)
    }

    protected open fun preFragment(pre: BiConsumer<Fragment, Boolean>): Fragment {
        return PopupScenesPreFragment.newInstance(pre)
    }

    /**
     * Subclasses can override this or preFragment() to change the first fragment shown.
     */
    open fun createFragment(callback: BiConsumer<Fragment, Boolean>): Fragment {
        return preFragment(callback)
    }

}
