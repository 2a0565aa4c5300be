/*
 * Hosts container content under a toolbar: it inflates a data-bound layout, applies a fullscreen
 * window layout and sends toolbar navigation clicks to back handling. The base class gets the id
 * of the frame that holds content from getContainerId, and both setTitle overloads copy the title
 * onto the toolbar as well.
 */
package app.container2

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.container3.ContainerActivity
import app.crash.WindowHelper
import com.android.bbctsuwm.zictsapple.R
import app.lifecycle.tracker.ActivityContainerTitleBinding
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/open/activity/container_title")
class ContainerTitleActivity : ContainerActivity() {
    lateinit var binding: ActivityContainerTitleBinding

    override fun initView(savedInstanceState: Bundle?) {
        // binding is lateinit, so getContainerId and the setTitle overrides throw if they run
        // before this assignment.
        binding = DataBindingUtil.setContentView<ActivityContainerTitleBinding>(this, R.layout.activity_container_title)
        WindowHelper.applyFullscreenLayout(window)
        binding.toolbarBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun getContainerId(): Int {
        return binding.containerFrame.id
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.toolbarBinding.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.toolbarBinding.toolbar.setTitle(titleId)
    }
}
