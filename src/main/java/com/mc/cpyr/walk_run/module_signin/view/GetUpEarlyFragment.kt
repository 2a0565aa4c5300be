/*
 * Builds the morning sign-in page at the route "/morning/page/signIn". initViews binds
 * GetUpEarlyViewModel to the layout, wires the title bar's back and menu actions, and shows an ad
 * in adContainer. It also observes signInResult: each emission opens a DateDialog, and each result
 * that dialog emits calls viewModel.signIn again. getEventSource gives the base class the same
 * view model that the layout uses.
 */
package com.mc.cpyr.walk_run.module_signin.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.navigation.router.RouteNavigator
import ads.banner.view.AdManager
import app.ui.base3.BaseBindingFragment
import app.ui.base3.BaseViewModel
import app.walk.module.signin.morning.databinding.GetUpEarlyBinding
import app.ui.date.dialog.DateDialog
import com.app.client.walkrun.signin.vm.GetUpEarlyViewModel
import app.crypto.codec.ByteDecryptor

@Route(path = "/morning/page/signIn")
class GetUpEarlyFragment : BaseBindingFragment<GetUpEarlyBinding>() {

    /**
     * Scoped to this fragment through ViewModelProvider, so it outlives configuration changes
     * while the fragment lives. NewInstanceFactory requires GetUpEarlyViewModel to have a
     * no-argument constructor.
     */
    val viewModel: GetUpEarlyViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(GetUpEarlyViewModel::class.java)
    }

    override fun initViews() {


        binding.setViewModel(viewModel)
        binding.titleBar.setBackClickListener {
            requireActivity().finish()
        }
        binding.titleBar.setMenuClickListener {
            // The route string is produced by ByteDecryptor each time the menu is clicked.
            RouteNavigator.navigateTo(requireContext(), ByteDecryptor.decrypt(byteArrayOf(), 59))
        }

        // AdStatusCallback ignores every status, so the outcome of the ad never changes the page.
        AdManager.showAd(
            ByteDecryptor.decrypt(byteArrayOf(), 19), binding.adContainer, this, AdManager.createHelper(), AdStatusCallback
        )

        viewModel.signInResult.observe(viewLifecycleOwner, object : Observer<Boolean> {
            // The signedIn value is never read: any emission, true or false, opens a new dialog.
            override fun onChanged(signedIn: Boolean) {
                // Each selection in the dialog triggers a sign-in
                DateDialog()
                    .showForResult(childFragmentManager, ByteDecryptor.decrypt(byteArrayOf(), 174))
                    .subscribeBy { viewModel.signIn() }
            }
        })


    }

    /**
     * Returns the same lazily created instance that the layout is bound to, so base-class events
     * and the layout share one view model.
     */
    override fun getEventSource(): BaseViewModel {
        return viewModel
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GetUpEarlyBinding {
        return GetUpEarlyBinding.inflate(inflater, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()


    }

    private object AdStatusCallback : Function1<AdStatus, Unit> {
        override fun invoke(status: AdStatus) {
            // Ad status changes need no handling on this page.
        }
    }
}
