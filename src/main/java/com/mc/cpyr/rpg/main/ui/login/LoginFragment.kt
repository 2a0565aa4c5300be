/*
 * Runs a login screen in which both login paths require the agreement checkbox to be ticked before
 * they hand off to a LoginViewModel. The WeChat path fetches a record through WXManager and passes
 * its fields to viewModel.login, while the other path calls checkSession. Both results come back
 * through LiveData observed in observeViewModel, where loading shows a spinner, success opens the
 * next screen and finishes the activity, and errors show a toast. initView must run for clicks to
 * reach onClick.
 */
package com.mc.cpyr.rpg.main.ui.login

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.library.core.common.ext.ui.Toaster
import app.common.network.api.response.result.ApiResult as ResultState
import app.wallet.base.BaseCacheFragment
import api.request.params.UserInfo2 as UserInfo
import app.storage.actions.DiagnosticActions
import com.game.core.login.module.LayoutIds
import com.game.core.login.module.databinding.LoginFragmentBinding
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.ViewModelFactory
import com.mc.cpyr.wxsdk.WXManager
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecryptor
import app.crash.CrashReporter

/**
 * 登录页面
 */
@Route(path = "/rpg/fragment/login")
class LoginFragment : BaseCacheFragment<LoginFragmentBinding, LoginViewModel>(), View.OnClickListener {

    override val layoutId: Int get() = LayoutIds.LOGIN_FRAGMENT

    /**
     * The provider is scoped to requireActivity, so this view model is shared with the host
     * activity and outlives this fragment's view.
     */
    override fun createViewModel(): LoginViewModel =
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(LoginViewModel::class.java)

    /**
     * Views are compared by reference against binding views, so a null or unregistered view
     * matches no branch and nothing happens.
     */
    override fun onClick(v: View?) {
        when {
            v == binding.wechatLoginButton -> {
                DiagnosticActions.resetIndex()
                loginWithWeChat()
            }
            v == binding.loginButton  -> {
                DiagnosticActions.flushPending()
                attemptLogin()
            }
            v == binding.userAgreementView   -> {
                openUserAgreement()
            }
        }
    }

    fun loginWithWeChat() {
        val binding  = binding
        // If the box is unticked, only a toast is shown, and neither the loading indicator nor the
        // WeChat request starts.
        if (!binding.agreementCheckBox.isChecked) {
            Toaster.show(this, StringDecryptor.decrypt(byteArrayOf(), 244))
            return
        }
        showLoading(ByteDecryptor.decrypt(byteArrayOf(), 251))

        WXManager(requireActivity(), this)
            .fetchRecord(WXManager.ResultCallback { errorCode, data ->
                if (errorCode != 200 || data == null || data.openId == null) {
                    DiagnosticActions.resetStats()
                    Toaster.show(this, ByteDecryptor.decrypt(byteArrayOf(), 82))
                    dismissLoading()
                    return@ResultCallback
                }

                dismissLoading()

                DiagnosticActions.syncRecords()
                // A missing avatar URL or nickname becomes an empty string, and openId cannot be
                // null at this point because of the check above. The outcome arrives through the
                // getLoginState observer.
                viewModel.login(
                    headImg = data.headImgUrl ?: "",
                    nickName   = data.nickname  ?: "",
                    openId     = data.openId!!,
                )
            })
    }

    fun attemptLogin() {
        if (!binding.agreementCheckBox.isChecked) {
            Toaster.show(this, StringDecryptor.decrypt(byteArrayOf(), 18))
            return
        }
        // The outcome of the session check arrives through the getSessionState observer below.
        viewModel.checkSession()
    }

    fun openUserAgreement() { CrashReporter.instance.report() }

    fun openMainAndFinish() {
        DiagnosticActions.resetRows()

        // If the fragment is detached, the method returns without navigating.
        val activity = getActivity() ?: return

        val route = ARouter.getInstance().build(StringDecryptor.decrypt(byteArrayOf(), 123))
        route.navigation()

        // Finishing the host activity after navigation keeps Back from returning to the login
        // screen.
        activity.finish()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Both observers treat results the same way: success dismisses loading before navigating,
        // an error shows its string form, and a state matching none of the checks is ignored.
        viewModel.getLoginState().observe(this, Observer<ResultState<UserInfo>> { result: ResultState<UserInfo> ->
            when  {
                result.isLoading() -> showLoading("")
                result.isSuccess() -> {
                    dismissLoading()
                    openMainAndFinish()
                }
                result.isError()   -> {
                    Toaster.show(this, result.getError().toString())
                    dismissLoading()
                }
            }
        })

        viewModel.getSessionState().observe(this, Observer<ResultState<UserInfo>> { result ->
            when {
                result.isLoading() -> showLoading("")
                result.isSuccess() -> {
                    dismissLoading()
                    openMainAndFinish()
                }
                result.isError() -> {
                    Toaster.show(this, result.getError().toString())
                    dismissLoading()
                }
            }
        })
    }

    /**
     * This registers the three views that onClick compares against.
     */
    override fun initView() {
        binding.wechatLoginButton.setOnClickListener(this)
        binding.userAgreementView.setOnClickListener(this)
        binding.loginButton.setOnClickListener(this)
        DiagnosticActions.flushRows()
    }

    override fun clearViewCache() {
    }

    override fun initData() {}
}
