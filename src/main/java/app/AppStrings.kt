package app

import com.android.bbctsuwm.zictsapple.R

/**
 * 应用级字符串资源 id
 */
object AppStrings {
    /** 启动时的默认消息 */
    val defaultMessage: Int get() = R.string.app_name
}
