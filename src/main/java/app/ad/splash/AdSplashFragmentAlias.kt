/*
 * Declares an empty subclass of the host component with no own members.
 */
package app.ad.splash

import host.stub.base.HostComponent as BaseComponent

class AdSplashFragmentAlias : BaseComponent()
