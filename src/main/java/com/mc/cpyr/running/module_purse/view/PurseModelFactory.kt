/*
 * Returns a new ListItemAdapter on each call, so it can serve as a lazy initializer.
 */
package com.mc.cpyr.running.module_purse.view

import app.redpacket.adapter.ListItemAdapter

object PurseModelFactory : () -> ListItemAdapter {
    override fun invoke(): ListItemAdapter {
        return ListItemAdapter()
    }
}
