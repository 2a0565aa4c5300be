package com.game.app.base.core.stat.event

import app.proxy.core.timing.EventDispatcher

// Events of the mine page, each sent under its own name through EventDispatcher.

fun trackMineShow() = EventDispatcher.navigate("mine_show")

fun trackMineResume() = EventDispatcher.navigate("mine_resume")

fun trackTaskClick() = EventDispatcher.navigate("mine_task_click")

fun trackAdRefresh() = EventDispatcher.navigate("mine_ad_refresh")

fun trackVideoAdRefresh() = EventDispatcher.navigate("mine_video_ad_refresh")

fun trackEvent(name: String) = EventDispatcher.navigate(name)
