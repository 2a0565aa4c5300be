package ui.phrase

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.ui.R
import app.statusbar.StatusBarUtils
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.page.base.ui.activity.fragment.FragmentBaseActivity
import app.router.core.launcher.api.Router

@Route(path = "/phrase/main")
class PhraseMainActivity : FragmentBaseActivity() {
    override fun initView() {
        Router.getInstance().inject(this)
        //  设置状态栏颜色
        StatusBarUtils.setStatusBarColor2(this, ContextCompat.getColor(this, R.color.color_282930))
        val target = Router.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 32))
            .navigation()
        // 将 target 解释为目标 Fragment，以便后续显示
        val fragment = target as Fragment
        val trans = supportFragmentManager.beginTransaction()
        trans.replace(android.R.id.content, fragment, fragment.javaClass.simpleName)
        trans.commit()
    }
}
