/*
 * Empty click listener; installing it discards the view's previous click handler.
 */
package com.mc.cpyr.running.module_purse.view

import android.view.View

object EmptyClickListenerTwo : View.OnClickListener {
    override fun onClick(v: View?) {}
}
