/*
 * Returns a new GridItemAdapter on each call, so it can act directly as a lazy initializer.
 */
package com.mc.cpyr.running.module_purse.view

import app.redpacket.adapter.GridItemAdapter

object PurseDataFactory : () -> GridItemAdapter {
    override fun invoke(): GridItemAdapter {
        return GridItemAdapter()
    }

}
