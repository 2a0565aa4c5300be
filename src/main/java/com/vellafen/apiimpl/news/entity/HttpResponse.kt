package com.vellafen.apiimpl.news.entity

import com.google.gson.annotations.SerializedName

/** The news server's answer whose [data] is the payload itself (the channel list). */
class HttpResponse<T> {
    @SerializedName("data")
    val data: T? = null
}
