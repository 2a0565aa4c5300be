package app.ui

import android.os.Bundle
import android.view.View
import app.navigation.router.setOnThrottledClickFunction
import app.ui.base.BaseFragment
import com.android.bbctsuwm.zictsapple.R

/**
 * Screen built on BaseFragment: it inflates activity_content and wires a throttled click on
 * click_target.
 */
class ContentActivity : BaseFragment() {

    /**
     * Assigned in initViews. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var clickTarget: View

    override fun getLayoutId(): Int = R.layout.activity_content

    override fun initViews() {
        clickTarget = findViewById(R.id.click_target)
        // handleClick runs only under the throttling of setOnThrottledClickFunction, not on every
        // raw tap.
        clickTarget.setOnThrottledClickFunction {
            handleClick()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {}
}
