package app.sdk.holder.impl

import app.download.api.FeatureFlags

// Reports every flag as disabled.
class NoOpFlagSet : FeatureFlags {
    override fun isFlagOne(flagOne: Int): Boolean = false
    override fun isFlagTwo(flagTwo: Int): Boolean = false
    override fun isFlagThree(flagThree: Int): Boolean = false
    override fun isFlagFour(flagFour: Int): Boolean = false
}
