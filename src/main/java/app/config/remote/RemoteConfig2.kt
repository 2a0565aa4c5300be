package app.config.remote

/** The root remote-config model: the one in [AdInstance] (its callers read the same fields). */
typealias RemoteConfig2 = AdInstance
