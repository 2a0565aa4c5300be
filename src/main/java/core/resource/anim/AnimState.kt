package core.resource.anim

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the app's activities; the app's fragments (app.ui.base3.BaseFragment) expect to be
 * hosted by one.
 */
abstract class AnimState : AppCompatActivity()
