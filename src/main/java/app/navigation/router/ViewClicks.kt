/*
 * Runs a click callback at most once per 500 ms window, using RxBinding click streams.
 */
package app.navigation.router

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

/**
 * 视图防抖工具类，防止用户连续快速点击造成重复触发。
 */
fun View.setOnThrottledClickFunction(onClick: (View) -> Unit) {
    // throttleFirst passes the first click, then drops clicks for 500 ms: taps at 0, 200 and 600
    // ms fire twice.
    clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
        onClick(this)
    }
}

fun View.setOnThrottledClick(listener: View.OnClickListener) {
    clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
        listener.onClick(this)
    }
}
