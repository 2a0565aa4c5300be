/*
 * Gson-mapped ad code ids and an SDK app id, each empty unless the JSON supplies it.
 */
package app.ads.config.model

import com.google.gson.annotations.SerializedName

class AdManager {
    /**
     * Every field is private and has no getter, so only reflection such as Gson's can reach these
     * values.
     */
    @SerializedName("interstitialCodeId") private var interstitialCodeId: String = ""
    @SerializedName("preAdCodeId") private var preAdCodeId: String = ""
    @SerializedName("excitingAdCodeId") private var excitingAdCodeId: String = ""
    @SerializedName("bannerCodeId") private var bannerCodeId: String = ""
    @SerializedName("minAdCodeId") private var minAdCodeId: String = ""
    @SerializedName("sdkAppid") private var sdkAppid: String = ""
}
