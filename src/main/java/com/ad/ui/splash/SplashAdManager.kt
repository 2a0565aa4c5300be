/*
 * One shared instance, made on first use by the lazy delegate. Each show call builds a fresh
 * fragment and returns the Observable that addToFragment gives for it.
 */
package com.ad.ui.splash

import androidx.fragment.app.FragmentManager
import app.ad.splash.AdSplashFragment
import io.reactivex.rxjava3.core.Observable

/**
 * Shows the splash ad over a page: an [AdSplashFragment] in the page's content, whose result code
 * (-1 click, -2 error, -3 close or timeout) comes back once.
 */
class SplashAdManager private constructor() {

    fun show(manager: FragmentManager): Observable<Int> {
        return AdSplashFragment.newInstance().addToFragment(manager)
    }

    companion object {
        val instance: SplashAdManager by lazy { SplashAdManager() }
    }
}
