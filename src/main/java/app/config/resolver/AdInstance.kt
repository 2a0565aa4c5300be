package app.config.resolver

/** The callback that [BrowserService.setCallback] and [BrowserService.addCallback] take: a [ValueRegistry]. */
typealias AdInstance = ValueRegistry
