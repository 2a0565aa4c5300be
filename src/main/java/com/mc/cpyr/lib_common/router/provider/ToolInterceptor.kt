/*
 * Lets an OkHttp interceptor also be registered and looked up as an ARouter provider.
 */
package com.mc.cpyr.lib_common.router.provider

import com.alibaba.android.arouter.facade.template.IProvider

import okhttp3.Interceptor

interface ToolInterceptor : Interceptor, IProvider
