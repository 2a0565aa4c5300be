package ui.phrase

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.bbctsuwm.zictsapple.R
import app.statusbar.StatusBarUtils
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ui.fragment.BaseActivity as FragmentBaseActivity
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/phrase/main")
class PhraseMainActivity : FragmentBaseActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        //  设置状态栏颜色
        StatusBarUtils.setStatusBarColor2(this, ContextCompat.getColor(this, R.color.color_282930))
        val target = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 32))
            .navigation()
        // 将 target 解释为目标 Fragment，以便后续显示
        val fragment = target as Fragment
        val trans = supportFragmentManager.beginTransaction()
        trans.replace(android.R.id.content, fragment, fragment.javaClass.simpleName)
        trans.commit()
    }
}
