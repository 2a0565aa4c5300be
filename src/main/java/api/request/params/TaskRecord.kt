/*
 * Gson-mapped data class for one task entry, with amount and description as strings and the counts
 * as integers.
 */
package api.request.params

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and fields missing from the
 * JSON keep these values.
 */
data class TaskRecord(
    @SerializedName("amount")
    val amount: String = "",
    @SerializedName("desc")
    val desc: String = "",
    @SerializedName("isComplete")
    val isComplete: Boolean = false,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("total_num")
    val totalNum: Int = 0,
    @SerializedName("day_num")
    val dayNum: Int = 0,
    @SerializedName("remain_num")
    val remainNum: Int = 0
)
