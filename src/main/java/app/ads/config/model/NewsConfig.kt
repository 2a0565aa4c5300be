/*
 * Holds the remote splash and scene config as a plain mutable model. Every top-level field is
 * nullable, so an absent key reads as null and each caller picks its own default. The nested
 * classes are value holders for rule lists, the animated page's style and key/value pairs.
 */
package app.ads.config.model

/**
 * The remote splash and scene config ([app.config.remote.AdInstance.splashConfig]).
 */
class NewsConfig {
    /** The popup scene pages' wait (seconds) and retry count (FlowParams). */
    var sizeValue: Int? = null
    var imageKey: Int? = null

    /** The scene launchers' rules and switches, the home scene's delay and the battery scenes' intervals (seconds). */
    var homeRules: List<SwitchRule>? = null
    var feedRules: List<SwitchRule>? = null
    var fullValue: List<SwitchRule>? = null
    var countValue: List<SwitchRule>? = null
    var lazyFeedWait: List<SwitchRule>? = null
    var closeKey: String? = null
    var closeValue: String? = null
    var titleValue: String? = null
    var bannerRules: String? = null
    var splashWait: Long? = null
    var cacheSeconds: Long? = null
    var pcCacheSeconds: Long? = null
    var showIntervalSeconds: Long? = null
    /** The install delay (seconds) before the counted scenes show. */
    var pageValue: Long? = null
    /** The animated flow page's style (FlowAdFragmentFactory). */
    var lotteStyle: LotteStyle? = null

    /** One switch rule: its key, name, close value and the paths it lists. */
    class SwitchRule {
        /**
         * Rule fields default to empty strings and false, so a rule that lacks a key still holds
         * non-null values; only pathList can be null.
         */
        var valueKey: String = ""
        var nameValue: String = ""
        var closeValue: String = ""
        var pathList: List<String>? = null
        var step: String = ""
        var persistent: Boolean = false
    }

    /** The animated flow page's style: its slot, region and token. */
    class LotteStyle {
        /**
         * All fields are nullable, so each missing part of the style reads as null.
         */
        var slot: Int? = null
        var region: String? = null
        var token: String? = null
    }

    /** One key/value entry. */
    class Item {
        /**
         * Both default to empty strings.
         */
        var key: String = ""
        var value: String = ""
    }
}
