/*
 * onFinish runs before super.finish, so subclass code runs ahead of the platform's finish
 * handling.
 */
package base.common.core.kit.base.activity

import core.resource.anim.AnimState

/**
 * An activity that hears of its own finish through [onFinish], called as [finish] begins.
 */
abstract class BaseActivity : AnimState() {

    override fun finish() {
        onFinish()
        super.finish()
    }

    abstract fun onFinish()
}
