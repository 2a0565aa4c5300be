/*
 * Holds three view-and-tag callbacks plus resource id values, all assigned by initialize. The
 * object's init block runs initialize on first access, so the lateinit lambdas are set before any
 * use. The first and third callbacks pass a non-null tag's text to ViewUtils.setTextById under
 * different ids, and the second ignores its inputs.
 */
package app.ui2

import app.ui.attr.DimenIds
import app.ui.attr.ResourceIds

object ViewListeners {
    lateinit var firstListener: (android.view.View, Any?) -> kotlin.Unit
    lateinit var secondListener: (android.view.View, Any?) -> kotlin.Unit
    lateinit var thirdListener: (android.view.View, Any?) -> kotlin.Unit

    var tagKeyId: Int = -1
        private set
    var tagId: Int = -1
        private set
    var tagIds: kotlin.IntArray = kotlin.IntArray(0)
        private set
    var colorIds: kotlin.IntArray = kotlin.IntArray(0)
        private set

    init {
        initialize()
    }

    /**
     * Calling it again reassigns every field from the current ResourceIds and DimenIds values.
     */
    fun initialize() {
        tagKeyId = ResourceIds.tagKey
        tagId = ResourceIds.tag
        kotlin.IntArray(2).apply {
            val id = DimenIds.primary

            this[0] = id
            this[1] = id
        }.also { colorIds = it }
        tagIds = intArrayOf(DimenIds.secondary, DimenIds.tertiary)

        firstListener = { view, tag ->
            tag?.let {
                ViewUtils.setTextById(view, DimenIds.primary, it.toString())
            }
        }

        secondListener = { _, _ ->
        }

        thirdListener = { view, tag ->
            tag?.let {
                ViewUtils.setTextById(view, DimenIds.tertiary, it.toString())
            }
        }
    }
}
