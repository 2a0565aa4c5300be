package scratch.pages.main

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.common.base.kit.page.activity.BaseActivity
import app.res.ui.theme.R
import app.statusbar.StatusBarUtils
import app.router.launcher.core.nav.Router
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/scratchers/pages/main")
class ScratchersMainActivity : BaseActivity() {

    override fun initContent() {
        StatusBarUtils.setStatusBarColor2(this, ContextCompat.getColor(this, R.color.statusBar))
        (Router.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 135))
            .navigation() as Fragment).let {
            supportFragmentManager.beginTransaction().apply {
                replace(android.R.id.content, it)
                commit()
            }
        }
    }
}
