/*
 * Interface with no members whose shared empty implementation is reached through holder.empty.
 */
package app.config.resolver

interface ExtraProvider {
    class EmptyExtraProvider: ExtraProvider

    class ExtraHolder {
        companion object {
            @JvmField
            val INSTANCE_DEFAULT: ExtraHolder = ExtraHolder()

            @JvmField
            val EMPTY: ExtraProvider = EmptyExtraProvider()
        }

        /**
         * Every ExtraHolder, not only INSTANCE_DEFAULT, returns the same companion EMPTY.
         */
        val empty: ExtraProvider
            get() = EMPTY
    }

    companion object {
        @JvmField
        val holder: ExtraHolder = ExtraHolder.INSTANCE_DEFAULT
    }
}
