/*
 * Shows a form with a two-option radio group and three number fields, and sends the entered values
 * to the PlayerViewModel when the submit button is pressed. The view model's positionLive value
 * picks the checked radio button, so the selection follows the view model. The view model is
 * created once, on first use, and also serves as the base class's event source.
 */
package com.mc.cpyr.amazing.module_body.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import ads.banner.view.AdManager
import app.ui.base3.BaseBindingFragment
import app.ui.base3.BaseViewModel
import app.ui.attr.map.SpanUtil as SpanStyler
import com.android.bbctsuwm.zictsapple.R
import app.ui.core.feature.body.databinding.BodyBinding
import app.model.range.OptionalIntQuad
import app.player.ui.model.PlayerViewModel
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/body/page/home")
class BodyFragment : BaseBindingFragment<BodyBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BodyBinding {
        return BodyBinding.inflate(inflater, container, false)
    }

    /**
     * Scoped to this fragment, so the same instance is returned on every access after the first.
     */
    private val viewModel: PlayerViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PlayerViewModel::class.java)
    }

    override fun getEventSource(): BaseViewModel {
        return viewModel
    }

    override fun initView() {
        binding.viewModel = this.viewModel
        initTitle()
        loadAd()
        // Only 1 and 2 change the selection; any other value leaves the current check as it is.
        this.viewModel.positionLive.observe(this) {
            if (it == 1) {
                binding.radioGroup.check(R.id.rb_state_one)
            } else if (it == 2) {
                binding.radioGroup.check(R.id.rb_state_two)
            }
        }
        // Back closes the whole hosting activity, not just this fragment.
        binding.titleBar.setBackClickListener {
            requireActivity().finish()
        }

        binding.submitButton.setOnClickListener {
            // If no button is checked, the state is sent as null.
            val state: Int? = when (binding.radioGroup.checkedRadioButtonId) {
                R.id.rb_state_one -> 1
                R.id.rb_state_two -> 2
                else -> null
            }
            // toIntOrNull gives null for empty or non-numeric text, and for values outside Int
            // range such as "3000000000", instead of throwing.
            val firstValue = binding.editFirst.text.toString().toIntOrNull()
            val secondValue = binding.editSecond.text.toString().toIntOrNull()
            val thirdValue = binding.editThird.text.toString().toIntOrNull()
            // The second field's value goes before the first one's
            val body = OptionalIntQuad(state, secondValue, firstValue, thirdValue)
            this.viewModel.applyState(body)
        }
    }

    private fun initTitle() {
        binding.titleText.text = SpanStyler.applyColorToAll(
            StringDecoder.decode(byteArrayOf(), 34),
            arrayOf<String>(),
            Color.parseColor(ByteDecryptor.decode(byteArrayOf(), 73)),
            false
        )
    }

    /**
     * 加载广告
     */
    private fun loadAd(){
        // The trailing callback is empty, so nothing reacts when the ad call finishes.
        AdManager.showAd(
            ByteDecryptor.decode(byteArrayOf(), 70),
            binding.adContainer,
            this,
            AdManager.createHelper(),
            {}
        )
    }
}
