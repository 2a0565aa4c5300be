package com.app.core.feed.log

import app.image.log.LogWrapper

/**
 * Logs [content] at info level, with [message] saying where.
 */
fun LogWrapper.logInfo(message: String, content: String) = logInfo(message, content, null)
