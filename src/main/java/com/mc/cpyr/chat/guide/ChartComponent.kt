/*
 * Builds a chart guide page with fixed x and y offsets, the default anchor and fit position, and a
 * view inflated from the chart guide layout; it subscribes to the host's lifecycle as soon as it
 * is constructed.
 */
package com.mc.cpyr.chat.guide

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.ui.guide.component.core.ChartPage
import app.config.ChartLayout

class ChartComponent(host: LifecycleOwner) : ChartPage, LifecycleObserver {
    @JvmField
    var host: LifecycleOwner = host

    init {
        // Follow the host's lifecycle events.
        host.lifecycle.addObserver(this)
    }

    override fun yOffset(): Int {
        // Fixed vertical offset, the same for every host and view.
        return -80
    }

    override fun xOffset(): Int {
        return 0
    }

    override fun anchor(): Int {
        return ChartPage.Defaults.anchor()
    }

    override fun fitPosition(): Int {
        return ChartPage.Defaults.fitPosition()
    }

    @SuppressLint("InflateParams")
    override fun view(inflater: LayoutInflater): View {
        // With a null root and no attach, the caller decides where the view goes, and the layout's
        // root parameters are not applied.
        val view = inflater.inflate(ChartLayout.chartGuide, null, false)
        return view
    }
}
