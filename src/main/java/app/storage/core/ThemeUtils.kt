/*
 * Resolves theme attributes to resource IDs, and getDefaultThemeResId falls back to
 * AnimIds.ANIM_DEFAULT when resolution yields 0.
 */
package app.storage.core

import android.content.Context
import android.util.TypedValue
import app.autosize.AnimIds
import app.autosize.ThemeIds

object ThemeUtils {
    // 获取默认主题资源ID。
    @JvmStatic
    fun getDefaultThemeResId(context: Context): Int {
        var theme = resolveThemeAttribute(context, ThemeIds.THEME_DEFAULT)
        if (theme == 0) {
            theme = AnimIds.ANIM_DEFAULT
        }
        return theme
    }

    // 解析上下文中的主题属性值。
    @JvmStatic
    fun resolveThemeAttribute(context: Context, attrResId: Int): Int {
        val tv = TypedValue()
        val theme = context.theme
        // resourceId stays 0 when the attribute is missing or does not resolve to a resource
        // reference.
        theme.resolveAttribute(attrResId, tv, true)
        return tv.resourceId
    }
}
