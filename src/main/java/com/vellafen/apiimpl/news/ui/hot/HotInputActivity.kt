/*
 * Shows a full-screen text input whose text can either open a web page or be pushed to the hot
 * home-screen widget. parseIntent runs first: it asks ApiActivityMonitor to finish other
 * activities, hides both action bars, pre-fills the field from an intent extra and logs it, and
 * schedules the keyboard to appear. initViews wires the three inputs to companion helpers that
 * receive the activity explicitly. Confirm and the keyboard search action both go through
 * submitInput, which turns the text into a URL with UrlBuilder.joinWithUserId. Cancel instead
 * sends the text to HotWidgetProvider and refreshes the widgets before closing.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.example.app.ui.base.AppViewModel
import com.example.app.ui.binding.BaseBindingActivity
import app.storage.core.KeyboardUtils
import app.storage.core.StatusBarUtils
import fragment.DefaultName
import app.image.log.LogWrapper
import app.sdk.feature.main.UrlBuilder
import app.core.impl.ui.WidgetLayouts
import app.sdk.feature.main.databinding.ActivityHotInputBinding
import app.core.impl.ui.hot.widget.WidgetUpdater
import app.web.WebPageActivity
import com.vellafen.api.ApiActivityMonitor
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.qq.e.base.IBase

class HotInputActivity : BaseBindingActivity<ActivityHotInputBinding, AppViewModel>(), IBase {

    /**
     * Handler() with no argument binds to the looper of the thread that builds the activity, so
     * the delayed keyboard task runs on the UI thread.
     */
    private val handler = Handler()

    override fun createViewModel(): AppViewModel {
        return ViewModelProvider(this).get(AppViewModel::class.java)
    }

    override fun initListeners() {
    }

    /**
     * Returns true only when a non-empty URL was built and WebPageActivity was started; callers
     * finish the activity only on true, so after the toast the user stays here to correct the
     * text.
     */
    fun submitInput(): Boolean {
        val input = binding.inputEdit.text.toString()
        val url = UrlBuilder.joinWithUserId(input)
        return if (url.isNullOrEmpty()) {
            Toast.makeText(this, ByteDecryptor.decrypt(byteArrayOf(), 5), Toast.LENGTH_SHORT).show()
            false
        } else {
            WebPageActivity.startActivity(this, input, url, 2)
            true
        }
    }

    override fun initViews() {
        binding.cancelButton.setOnClickListener {
            onCancelClick(this, it)
        }

        // The lambda returns onEditorAction's result, so only actions that helper handles are
        // consumed.
        binding.inputEdit.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(this, v, actionId, event)
        }

        binding.confirmButton.setOnClickListener {
            onConfirmClick(this, it)
        }
    }

    override fun parseIntent(intent: Bundle?) {

        ApiActivityMonitor.getInstance().finishOtherActivities(this)

        // Waiting 500 ms lets the activity finish setup and take window focus before the keyboard
        // is requested; an immediate request could be ignored.
        handler.postDelayed({ focusAndShowKeyboard(this) }, 500)
        actionBar?.hide()
        supportActionBar?.hide()
        StatusBarUtils.applyFullScreen(window);
        // Reads from the activity's own intent, not the Bundle parameter; a missing extra becomes
        // "", which leaves the field empty.
        val hotInitKey = this.intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 211)) ?: ""
        LogWrapper.log(
            DefaultName.instance,
            ByteDecryptor.decrypt(byteArrayOf(), 131),
            ByteDecryptor.decrypt(byteArrayOf(), 192) + hotInitKey
        )
        binding.inputEdit.setText(hotInitKey)
        // Puts the cursor after the pre-filled text, falling back to position 0 if the text is
        // null.
        binding.inputEdit.setSelection(binding.inputEdit.text?.length ?: 0)

    }

    /**
     * Called only on cancel, so the widget gets whatever text is in the field, including an empty
     * one; the confirm path never updates it.
     */
    fun updateWidget() {
        val hotApiKey = binding.inputEdit.text.toString()
        HotWidgetProvider.setMessage(hotApiKey)
        WidgetUpdater.update()
    }

    override fun getLayoutId(): Int = WidgetLayouts.HOT_INPUT

    companion object {

        init {
            StringDecoder.decode(byteArrayOf(), 190)
        }

        private fun onCancelClick(activity: HotInputActivity, view: View) {
            activity.updateWidget()
            activity.finish();
        }

        private fun onEditorAction(
            activity: HotInputActivity,
            v: TextView?,
            actionId: Int,
            event: KeyEvent?,
        ): Boolean {
            // A search action returns true even when submitInput fails, so the keyboard does not
            // also act on it; any other action returns false and gets default handling.
            return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (activity.submitInput()) {
                    activity.finish()
                }
                true
            } else {
                false
            }
        }

        private fun onConfirmClick(activity: HotInputActivity, view: View) {
            if (activity.submitInput()) {
                activity.finish()
            }
        }

        /**
         * Runs from the delayed task posted in parseIntent.
         */
        private fun focusAndShowKeyboard(activity: HotInputActivity) {
            KeyboardUtils.showKeyboard(activity.binding.inputEdit)
        }
    }
}
