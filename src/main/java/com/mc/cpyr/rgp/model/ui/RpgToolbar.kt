/*
 * Custom toolbar view that inflates its own data-binding layout into itself during construction.
 * It exposes setters for the title text and for a red-dot indicator. Because binding is assigned
 * in the init block, the setters and redNumTextView work as soon as the constructor returns.
 */
package com.mc.cpyr.rgp.model.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.android.bbctsuwm.zictsapple.R
import com.mc.cpyr.rgp.model.ui.RpgToolbarBinding
import app.crypto.codec.ByteDecryptor as StringDecoder

class RpgToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val redNumTextView :TextView get() = binding.redNum


    lateinit var binding: RpgToolbarBinding

    fun setTitle(title:String){
        binding.titleText.text = title
    }

    /**
     * The listener is set in both cases, but a GONE view takes no touches, so clicks only arrive
     * while the dot is shown.
     */
    fun setRedDot(isShow:Boolean,listener: OnClickListener){
        if(isShow){
            binding.redDot.visibility= View.VISIBLE
        }else{
            binding.redDot.visibility= View.GONE
        }
        binding.redDot.setOnClickListener(listener)
    }


    init {
        val inflater = context.getSystemService(StringDecoder.decode(byteArrayOf(), 255)) as LayoutInflater
        val root= DataBindingUtil.inflate<RpgToolbarBinding>(inflater, R.layout.rpg_toolbar, this, true)
        binding=root
    }



}
