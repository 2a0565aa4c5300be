package app.ad.splash

import app.base.lib.common.ui.component.base.BaseComponent

class AdSplashFragmentAlias : BaseComponent()
