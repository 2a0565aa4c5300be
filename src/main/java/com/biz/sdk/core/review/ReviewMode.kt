/*
 * isOn returns DeviceInfo.isAgreed, so review mode follows that flag.
 */
package com.biz.sdk.core.review

import app.proxy.core.timing.DeviceInfo

/**
 * Review mode: the app shows its plain (agreed) face, the health tabs, and hides the reward parts.
 */
object ReviewMode {

    fun isOn(): Boolean = DeviceInfo.isAgreed()
}
