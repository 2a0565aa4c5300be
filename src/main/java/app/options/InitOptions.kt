package app.options

/**
 * 会话初始化选项,由 BaseApplication 的子类提供,交给 SessionInitializer。
 */
class InitOptions
