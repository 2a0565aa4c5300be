package app.client.core.award

import com.android.bbctsuwm.zictsapple.R

/** The Lottie animations of the award prompts (raw resources). */
object OverlayAssets {
    /** Played over the prompt's main button. */
    val buttonOverlay: Int = R.raw.guide_animation
}
