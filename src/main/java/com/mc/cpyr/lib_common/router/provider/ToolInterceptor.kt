package com.mc.cpyr.lib_common.router.provider

import com.alibaba.android.arouter.facade.template.IProvider

import com.app.router.core.chain.intercept.InterceptorChain

interface ToolInterceptor : InterceptorChain.Interceptor, IProvider
