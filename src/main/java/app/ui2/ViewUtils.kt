/*
 * Groups view helpers for inflating layouts, checking connectivity, attaching debounced click
 * listeners, and id lookups that catch exceptions instead of throwing.
 */
package app.ui2

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.crypto.codec.ByteDecryptor as StringDecoder
import java.util.concurrent.TimeUnit

object ViewUtils {
    fun inflate2(context: Context,id: Int,parent: ViewGroup,attachToRoot: Boolean): View {
        val view = LayoutInflater.from(context).inflate(id, parent, attachToRoot)
        return view
    }



    /**
     * Returns true only when a context is given and the active network reports itself available. A
     * null context or no active network gives false.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context != null) {
            // The service name comes from StringDecoder, and the result is cast to
            // ConnectivityManager.
            val connectivityManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 174)) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            if (activeNetwork != null) {
                return activeNetwork.isAvailable
            }
        }

        return false
    }
    /**
     * The defaults give a 500 ms window. This replaces any click listener already set on the view.
     */
    fun setDebouncedClickListener(
        view: View,
        intervalMillis: Long = 500,
        unit: TimeUnit = TimeUnit.MILLISECONDS,
        action: (View) -> Unit
    ) {
        val debouncedListener = DebouncedClickListener(intervalMillis, unit, action)
        view.setOnClickListener(debouncedListener)
    }
    /**
     * Returns null both when no view has the id and when the lookup throws; the exception is
     * printed.
     */
    fun <T : View> findView(view: View, resId: Int): T? {
        return try {
            view.findViewById<T?>(resId)
        }catch (ex:Exception){
            ex.printStackTrace()
            null
        }

    }


    fun setTextById(view: View,id:Int,content:String){
        try{
            val textView = view.findViewById<TextView>(id)
            // A missing view is skipped with no error.
            textView?.setText(content)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

}
