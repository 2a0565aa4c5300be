package app.ui.support

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.crypto.codec.ByteDecryptor

/**
 * Extension function for getting the host (FragmentActivity or Fragment) from context.
 */
val Context.host: LifecycleOwner
    get() {
        return when (val owner = this as Any) {
            is FragmentActivity -> owner
            is Fragment -> owner
            else -> throw IllegalArgumentException(ByteDecryptor.ooOo0OoO(byteArrayOf(), 171))
        }
    }

/**
 * Extension function for getting the FragmentManager from context.
 */
val Context.moubFragmentManager: FragmentManager
    get() {
        return when (val owner = this as Any) {
            is FragmentActivity -> owner.supportFragmentManager
            is Fragment -> owner.childFragmentManager
            else -> throw IllegalArgumentException(ByteDecryptor.ooOo0OoO(byteArrayOf(), 16))
        }
    }

/** The same host and fragment manager, for callers that ask for them as functions. */
object FragmentUtils {
    fun getLifecycleOwner(context: Context): LifecycleOwner = context.host

    fun getFragmentManager(context: Context): FragmentManager = context.moubFragmentManager
}
