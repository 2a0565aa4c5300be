package com.tz.abs.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.google.android.material.imageview.ShapeableImageView

import app.navigation.router.NetworkChecker

class IconImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ShapeableImageView(context, attrs, defStyleAttr) {
    init {
        if (NetworkChecker.isConfigInvalid()) {
            visibility = VISIBLE
            getAppIcon()?.let {
                setImageDrawable(it)
            }
        } else {
            visibility = GONE
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getAppIcon(): Drawable? {
        return try {
            val packageManager = context.packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(context.packageName, 0)
            applicationInfo.loadIcon(packageManager)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
