/*
 * Router-discoverable provider contract accepting events with an untyped payload object.
 */
package com.tz.gg.pipe.us

import com.alibaba.android.arouter.facade.template.IProvider

interface DoIProvider2:IProvider{
    fun onEvent(info:Any)
}
