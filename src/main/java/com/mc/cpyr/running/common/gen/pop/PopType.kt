package com.mc.cpyr.running.common.gen.pop

/** The kind of pop-up a dialog is, as PopNotifier reports it; EMPTY reports nothing. */
enum class PopType {
    EMPTY,
    ANSWER;

    val value: String get() = name.lowercase()
}
