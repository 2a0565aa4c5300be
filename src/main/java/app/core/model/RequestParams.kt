package app.core.model

class RequestParams {
    var endpoint: String = ""
    var channel: String = ""
    var version: String = ""
    var apiKey: String = ""
    var apiSecret: String = ""

    fun setToken(token: String) {
        // the value is accepted but not stored
    }

    fun setSign(sign: String) {
        // the value is accepted but not stored
    }

    fun setNonce(nonce: String) {
        // the value is accepted but not stored
    }

    fun validateLabel(label: String) {
        // the value is accepted but not stored
    }

    fun validateToken(token: String) {
        // the value is accepted but not stored
    }

    fun validateAppId(appId: String) {
        // the value is accepted but not stored
    }
}
