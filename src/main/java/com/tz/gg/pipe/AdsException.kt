package com.tz.gg.pipe

/** A flow step that can't give its page: [code] says why. */
class AdsException(val code: Int, message: String) : Exception(message)
