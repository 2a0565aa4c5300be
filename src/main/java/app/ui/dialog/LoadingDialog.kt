/*
 * Shows a centered, wrap-content dialog that inflates a layout holding a message TextView.
 * setMessage can run before or after creation. It always stores the text but updates the view only
 * once onCreate has inflated it. onCreate then replays the stored value.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.attr.DimenIds
import app.ui.attr.ResourceIds
import app.ui.attr.StringIds

class LoadingDialog(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {
    constructor(context: Context) : this(context, StringIds.dialogTheme)

    private var message: String? = null
    var messageView: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = getWindow()
        // The window attributes are edited in place so the dialog sizes to its content and sits at
        // screen center.
        if (window != null) {
            val layoutParams = window.getAttributes()
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.gravity = Gravity.CENTER
            }
        }
        val view = View.inflate(getContext(), ResourceIds.loadingDialog, null)
        messageView = view.findViewById<TextView>(DimenIds.messageText)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        setContentView(view, layoutParams)
        // Applies any message set before onCreate, when messageView was still null.
        setMessage(message)
    }

    fun setMessage(message: String?) {
        this.message = message
        val view = messageView
        if (view != null) {
            // 8 and 0 are View.GONE and View.VISIBLE, so a null or empty message hides the view
            // and it takes no space.
            var visibility = 8
            if (!TextUtils.isEmpty(message)) {
                view.text = message
                visibility = 0
            }
            view.visibility = visibility
        }
    }
}
