package com.tz.abs.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import app.proxy.core.timing.DeviceInfo
import app.crypto.codec.ByteDecryptor

import oOO0OO0.o00o0O0.ooOo0OoO.o0Ooo0oO

class LSNTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        text = "${DeviceInfo.lsn}-${if (DeviceInfo.isReady) 1 else 0}"
        o0Ooo0oO.Ooo0Oo0(this, Color.parseColor(ByteDecryptor.decryptBytes(byteArrayOf(), 1)))
    }
}
