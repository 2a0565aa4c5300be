/*
 * Router-discoverable provider contract exposing a Task configuration and enabled flag.
 */
package com.tz.gg.pipe.kl

import com.alibaba.android.arouter.facade.template.IProvider
import app.file.open.Task

interface KL: IProvider {
    val config: Task
    val isEnabled: Boolean
}
