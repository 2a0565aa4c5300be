/*
 * Inflates a layout whose root is a single container. On lazy load, it asks RouteFragmentSource
 * for the withdraw page and puts that page into the container as a child fragment.
 */
package ui.mine.withdraw

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.routing.RouteFragmentSource
import com.alibaba.android.arouter.facade.annotation.Route
import com.frame.core.app.ui.fragment.BaseBindingFragment
import ui.mine.withdraw.databinding.WithdrawHomeBinding

/**
 * The Withdraw tab's page: once it first comes on screen it holds the withdraw page
 * (`/withdraw/coin/main`: the withdraw options, the watch-ad steps and the transfer).
 */
@Route(path = "/viMine/fm/home")
class WithdrawHomeFragment : BaseBindingFragment<WithdrawHomeBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WithdrawHomeBinding =
        WithdrawHomeBinding.inflate(inflater, container, false)

    override fun onLazyLoad() {
        // A null result leaves the container empty and raises no error.
        val page = RouteFragmentSource("/withdraw/coin/main").getResult() ?: return
        // childFragmentManager ties the page to this fragment's lifecycle. commit is carried out
        // later on the main thread, not at once.
        childFragmentManager.beginTransaction().replace(binding.withdrawHome.id, page).commit()
    }
}
