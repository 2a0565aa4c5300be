/*
 * Shows toasts whose view comes from a custom layout. showToast, showToastRes and
 * showToastWithDuration all end in showToastWithGravity, which builds each toast from the
 * application context supplied by AppContext.
 */
package app.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.context.AppContext
import app.ui.attr.ResourceIds
import app.ui.attr.map.ResourceUtil

object ToastUtils {

    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }


    fun showToast(content: CharSequence) {
        showToastWithDuration(content, Toast.LENGTH_SHORT)
    }

    fun showToastWithDuration(content: CharSequence?, duration: Int) {
        // A null message is dropped, and no toast is shown.
        content?.let {
            // Gravity is always CENTER on this path.
            showToastWithGravity(it,Gravity.CENTER,duration)
        }

    }
    fun showToastWithGravity(content: CharSequence,gravity: Int,duration: Int) {
        val toast = Toast(AppContext.getContext())
        val inflate = LayoutInflater.from(AppContext.getContext())
            .inflate(ResourceIds.toastLayout, null)
        // The layout's root view must itself be a TextView, or this cast throws
        // ClassCastException.
        val tv = inflate as TextView
        tv.text = content
        toast.view = tv
        toast.duration = duration
        toast.setGravity(gravity, 0, 0) // 居中
        toast.show()

    }


    fun showToastRes(resId:Int) {
        showToast(ResourceUtil.getText2(resId))
    }

}
