/*
 * Declares an ARouter provider service that opens a video for a MediaInfo within a given Context
 * and returns a VideoStateProvider for it.
 */
package com.tz.gg.thrid.kuaishou

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import app.video.model.MediaInfo
import app.video.model.state.VideoStateProvider

interface KuaiShouVideo : IProvider {
    fun openVideo(
        context: Context,
        media: MediaInfo
    ): VideoStateProvider
}
