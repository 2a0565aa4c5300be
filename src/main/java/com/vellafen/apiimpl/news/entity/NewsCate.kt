package com.vellafen.apiimpl.news.entity

import com.google.gson.annotations.SerializedName

/** A news channel: the name shown, the code [c] its articles are asked by, and whether it is offered. */
class NewsCate {
    @SerializedName("name")
    val name: String = ""

    @SerializedName("c")
    val c: String = ""

    @SerializedName("available")
    val available: Boolean = false
}
