package com.vellafen.apiimpl.news.entity

import com.google.gson.annotations.SerializedName

/** One news article of a channel. */
class News {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("from")
    val from: String? = null

    @SerializedName("timestamp")
    val timestamp: String? = null

    @SerializedName("imageUrls")
    val imageUrls: List<String>? = null

    @SerializedName("url")
    val url: String? = null
}
