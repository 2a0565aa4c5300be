/*
 * toast needs an attached fragment, because requireContext throws otherwise. uiHandler returns one
 * main-looper Handler, made on first use and shared by all callers.
 */
package com.basekit.core.android.ui.fragment.ext

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun Fragment.toast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

/** The main thread's handler. */
fun Fragment.uiHandler(): Handler = mainHandler
