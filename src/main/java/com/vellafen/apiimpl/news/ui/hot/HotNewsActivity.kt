/*
 * Hosts a KeywordListFragment that fills the whole content area, built for a news item type taken
 * from the launch intent. parseIntent reads that type, defaulting to "", logs it and commits the
 * fragment. onNewIntent stores the new intent before calling parseIntent again, so a reused
 * instance switches to the new type. The Launcher companion builds and starts the intent.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.example.app.ui.base.BaseActivity
import app.storage.core.FragmentNavigator
import fragment.DefaultName
import app.image.log.LogWrapper
import app.list.ui2.KeywordListFragment

class HotNewsActivity : BaseActivity() {

    override fun initViews() {

    }

    override fun initListeners() {
    }

    override fun initPresenter() {
    }

    override fun parseIntent(extra: Bundle?) {
        // The extra is read from the activity's intent rather than the Bundle, which is why
        // onNewIntent can pass null.
        val newsItemType = intent?.getStringExtra(ByteDecryptor.decrypt(byteArrayOf(), 97)) ?: ""

        LogWrapper.log(
            DefaultName.instance,
            ByteDecryptor.decrypt(byteArrayOf(), 4),
            StringDecoder.decode(byteArrayOf(), 42) + newsItemType
        )

        // Each call commits a new fragment into android.R.id.content, so a new intent swaps the
        // list for the new type.
        FragmentNavigator.commitFragment(
            supportFragmentManager,
            KeywordListFragment.newInstance(ByteDecryptor.decrypt(byteArrayOf(), 0), newsItemType),
            android.R.id.content
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come before parseIntent, or parseIntent would read the old extra.
        setIntent(intent)
        parseIntent(null)
    }

    companion object Launcher {

        init {
            StringDecoder.decode(byteArrayOf(), 24)
        }

        fun startActivity(context: Context, newsItemType: String) {
            Intent(context, HotNewsActivity::class.java).apply {
                // An Application context has no task of its own, so it needs
                // FLAG_ACTIVITY_NEW_TASK to start an activity; only that context type gets the
                // flag here.
                if (context is Application) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra(StringDecoder.decode(byteArrayOf(), 107), newsItemType)
                context.startActivity(this)
            }
        }
    }
}
