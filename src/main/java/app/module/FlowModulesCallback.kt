/*
 * Builds the map of providers that BaseAppCallback asks for, creating new provider instances on
 * every call.
 */
package app.module

import ad.fragment.factory.AdFragmentFactory
import ad.fragment.flow.AdPageProvider
import ad.fragment.flow.PlaqueSceneFactory
import ads.splash.overlay.FragmentFlowProvider
import app.ad.flow.ui.AdDirectFlowHandler
import app.ad.flow.ui.AdRouteFlowHandler
import app.flow.fallback.FallbackFragmentProvider
import app.flow.model.PopupSceneFactory
import app.module.ui.FragmentProvider
import app.ui.anim.style.FlowAdFragmentFactory
import app.ui.tabs.spec.HomeTabSpec
import app.ui.tabs.spec.ProfileTabSpec
import app.ui.tabs.spec.SearchTabSpec

/**
 * 应用的模块:各流程页面的提供者,以其类名为键(远程规则的 valueKey)
 */
class FlowModulesCallback : BaseAppCallback() {

    /**
     * associateBy keeps the last provider for a repeated key, so two classes with the same simple
     * name would leave only the later one. Renaming a provider class also changes its key.
     */
    override fun createModules(): Map<String, FragmentProvider> = listOf(
        AdPageProvider(),
        PlaqueSceneFactory(),
        AdFragmentFactory(),
        AdDirectFlowHandler(),
        AdRouteFlowHandler(),
        PopupSceneFactory(),
        FallbackFragmentProvider(),
        FlowAdFragmentFactory(),
        HomeTabSpec(),
        ProfileTabSpec(),
        SearchTabSpec(),
        FragmentFlowProvider(),
    ).associateBy { it.javaClass.simpleName }
}
