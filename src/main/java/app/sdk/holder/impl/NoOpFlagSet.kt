/*
 * AppInfoImpl returns this from featureFlags; each of its four checks ignores its argument.
 */
package app.sdk.holder.impl

import app.download.api.FeatureFlags

// Reports every flag as disabled.
class NoOpFlagSet : FeatureFlags {
    override fun isActive(flagOne: Int): Boolean = false
    override fun isFailed(flagTwo: Int): Boolean = false
    override fun isCompleted(flagThree: Int): Boolean = false
    override fun isSucceeded(flagFour: Int): Boolean = false
}
