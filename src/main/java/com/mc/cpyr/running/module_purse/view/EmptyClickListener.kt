/*
 * Click listener whose handler does nothing; assigning it replaces an earlier listener on a view.
 */
package com.mc.cpyr.running.module_purse.view

import android.view.View

object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {

    }
}
