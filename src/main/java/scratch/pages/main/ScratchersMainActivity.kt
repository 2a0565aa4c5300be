/*
 * Activity behind the "/scratchers/pages/main" route that hosts one fragment. initView sets the
 * status bar color from R.color.statusBar, then builds another ARouter route and puts the Fragment
 * it returns into the window's content area.
 */
package scratch.pages.main

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.fragment.BaseActivity
import com.android.bbctsuwm.zictsapple.R
import app.statusbar.StatusBarUtils
import com.alibaba.android.arouter.launcher.ARouter
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/scratchers/pages/main")
class ScratchersMainActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor2(this, ContextCompat.getColor(this, R.color.statusBar))
        (ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 135))
            .navigation() as Fragment).let {
            // The navigation result must be a Fragment; any other result makes the cast above
            // throw a ClassCastException.
            supportFragmentManager.beginTransaction().apply {
                // Replacing android.R.id.content makes the fragment the activity's whole content
                // view.
                replace(android.R.id.content, it)
                commit()
            }
        }
    }
}
