/*
 * Routed screen that, when created, fills its routed fields, tints the status bar, then asks
 * ARouter for a fragment by a decoded route path and fades it in as the whole window content.
 * initView is left empty, so all setup happens in onCreate.
 */
package app.lottery

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.android.bbctsuwm.zictsapple.R
import app.statusbar.StatusBarUtils
import app.ui.fragment.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/lottery/main")
class LotteryActivity: BaseActivity() {
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ARouter fills this activity's injected fields from the extras of the route that launched
        // it.
        ARouter.getInstance().inject(this);
        StatusBarUtils.setStatusBarColor2(this, ContextCompat.getColor(this, R.color.status_bar_color));
        loadMainFragment();
    }

    override fun onDestroy() {
        super.onDestroy();
    }

    fun loadMainFragment(){
        // The cast fails if the route resolves to null or to anything other than a Fragment.
        val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 44)).navigation() as Fragment
        supportFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // Replacing into android.R.id.content drops any fragment already there and tags the
            // new one by its class's simple name, so it can be found again by that tag.
            replace(android.R.id.content, fragment, fragment.javaClass.simpleName)
            commit()
        }
    }
}
