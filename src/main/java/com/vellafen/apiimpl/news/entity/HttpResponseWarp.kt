package com.vellafen.apiimpl.news.entity

import com.google.gson.annotations.SerializedName

/** The news server's answer whose payload is wrapped once more: the list is data.data. */
class HttpResponseWarp<T> {
    @SerializedName("data")
    val data: Wrap<T>? = null

    class Wrap<T> {
        @SerializedName("data")
        val data: T? = null
    }
}
