package app.ads.config.model

/**
 * The remote splash and scene config ([app.config.remote.AdInstance.splashConfig]).
 */
class NewsConfig {

    /** One switch rule: its key, name, close value and the paths it lists. */
    class SwitchRule {
        var valueKey: String = ""
        var nameValue: String = ""
        var closeValue: String = ""
        var pathList: List<String>? = null
    }

    /** One key/value entry. */
    class Item {
        var key: String = ""
        var value: String = ""
    }
}
