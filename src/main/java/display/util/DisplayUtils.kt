/*
 * Returns the pixel size of a system dimension resource, but only after a flag check passes.
 * isSystemFlagEnabled starts from a system boolean resource, then lets a string from a static
 * method called by reflection override it. getSystemDimension checks that flag first and yields 0
 * when the flag is off or the dimension id is not found.
 */
package display.util

import android.content.Context
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.crypto.codec.ByteDecryptor as TextDecoder

/**
 * 一些显示相关的工具接口
 */
object DisplayUtils {
    /**
     * 条件满足时返回系统尺寸资源的像素值, 否则返回 0.
     */
    fun getSystemDimension(context: Context) = context.applicationContext.run {
        if(isSystemFlagEnabled(this)){
            val resId = resources.getIdentifier(StringDecoder.decode(byteArrayOf(), 244), StringDecoder.decode(byteArrayOf(), 32), StringDecoder.decode(byteArrayOf(), 73))
            if (resId > 0) {
                resources.getDimensionPixelSize(resId)
            } else 0
        } else {
            0
        }
    }

    fun isSystemFlagEnabled(context: Context): Boolean {
        val res = context.resources

        // getIdentifier returns 0 when no such resource exists, so the flag then stays false.
        val flagResId = res.getIdentifier(TextDecoder.decode(byteArrayOf(), 215), StringDecoder.decode(byteArrayOf(), 129), TextDecoder.decode(byteArrayOf(), 163))
        var ret = false
        if(flagResId > 0) {
            ret = res.getBoolean(flagResId)
        }

        // 反射调用静态方法取得字符串, 按其值覆盖上面的结果
        try {
            val getMethodClazz = Class.forName(TextDecoder.decode(byteArrayOf(), 114))
            val getMethod = getMethodClazz.getMethod(TextDecoder.decode(byteArrayOf(), 216), String::class.java)
            val property = getMethod.invoke(getMethodClazz, StringDecoder.decode(byteArrayOf(), 2)) as String
            // A value that matches neither decoded string keeps the resource result, as does any
            // exception from the reflection or the String cast.
            if(StringDecoder.decode(byteArrayOf(), 15) == property) {
                ret =  false
            } else if(StringDecoder.decode(byteArrayOf(), 134) == property) {
                ret =  true
            }
            return ret
        } catch (e: Exception) {
            return ret
        }
    }

}
