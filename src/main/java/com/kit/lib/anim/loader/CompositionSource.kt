package com.kit.lib.anim.loader

/**
 * A Lottie animation in the app's assets: its file, and the key Lottie caches it under.
 */
class CompositionSource(val assetName: String, val cacheKey: String)
