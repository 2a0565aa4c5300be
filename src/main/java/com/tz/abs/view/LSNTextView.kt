package com.tz.abs.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import app.proxy.core.timing.DeviceInfo
import app.crypto.codec.ByteDecryptor

import org.jetbrains.anko.textColor

class LSNTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        text = "${DeviceInfo.lsn}-${if (DeviceInfo.isReady) 1 else 0}"
        textColor = Color.parseColor(ByteDecryptor.decryptBytes(byteArrayOf(), 1))
    }
}
