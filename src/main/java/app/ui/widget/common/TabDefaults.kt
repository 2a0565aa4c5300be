package app.ui.widget.common

/**
 * 标签布局的默认值
 */
object TabDefaults {
    // 0: no tab text colour resource is set
    const val DEFAULT_MODE = 0
}
