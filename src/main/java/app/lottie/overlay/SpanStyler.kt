package app.lottie.overlay

/** The span helper under the name the walk home calls it by. */
typealias SpanStyler = app.ui.attr.map.SpanUtil
