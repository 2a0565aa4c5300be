/*
 * Declares an ARouter provider service for news. It builds a news Fragment from a given Fragment,
 * opens a news item in a Context, and builds a FragmentListener entry from an id, title and
 * related strings.
 */
package com.tz.gg.thrid.ttnews

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import app.video.model.listener.FragmentListener

interface ToutiaoNews : IProvider {

    fun getNewsFragment(args: Fragment): Fragment

    fun openNews(context: Context, extra: String, id: String, signature: String, showTitle: Boolean)

    fun buildNewsEntry(
        id: String,
        title: String,
        extra: String,
        logId: String,
        addToDomain: String,
        signature: String
    ): FragmentListener
}
