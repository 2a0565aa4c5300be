/*
 * Defines Gson-mapped string fields that subclasses inherit; @SerializedName fixes each JSON key,
 * and every field defaults to empty.
 */
package ads.reporting.params

import com.google.gson.annotations.SerializedName

/**
 * Common fields shared by the parameter classes.
 */
open class BaseParams {
    @SerializedName("lsn")
    var lsn: String = ""

    /**
     * Serialized under the lowercase key appid.
     */
    @SerializedName("appid")
    var appId: String = ""

    @SerializedName("prjid")
    var projectId: String = ""

    @SerializedName("imei")
    var imei: String = ""

    @SerializedName("cha")
    var channel: String = ""

    @SerializedName("sign")
    var sign: String = ""
}
