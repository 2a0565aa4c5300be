package ads.banner.view

/**
 * Ad lifecycle hooks; returning false from onAdShow makes AdManager report a finished show without
 * launching an ad.
 */
interface AdCallback {
    fun onNormal()
    fun onLoadSuccess()
    fun onLoadEnd()
    fun onReward()
    fun onShowSuccess()
    fun onAdShow(): Boolean {
        return true
    }
    fun onClick()
    fun onClose()
    fun onError(error: String)
}
