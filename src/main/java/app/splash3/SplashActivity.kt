/*
 * Shows a full-screen startup screen whose progress bar and percent label follow the progress
 * value of a view model, and starts that model's load timeout with a delay taken from
 * SdkPrepareHelper. The base startup activity calls initView, requiredPermissions and initSdk. The
 * permission list is skipped when the device brand check or the stored agreement flag is true.
 */
package app.splash3

import android.Manifest
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.android.bbctsuwm.zictsapple.R
import com.vellafen.openlib.ui.SimpleStartupActivity
import app.ads.draw.DrawSdkHelper
import app.crash.WindowHelper
import app.navigation.router.SdkPrepareHelper
import app.proxy.core.timing.DeviceChecker
import app.proxy.core.timing.DeviceInfo
import app.splash.databinding.SplashBinding
import app.splash2.SplashViewModel

class SplashActivity : SimpleStartupActivity() {

    private lateinit var binding: SplashBinding

    /**
     * The view model is created on first access, after the activity exists. ViewModelProvider
     * keeps the same instance across configuration changes.
     */
    private val viewModelLazy: Lazy<SplashViewModel> = lazy {
        ViewModelProvider(this)[SplashViewModel::class.java]
    }

    val viewModel get() = viewModelLazy.value

    private val permissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    override fun initView() {
        WindowHelper.hideSystemUi(window)
        // The binding must be assigned before the observer below is registered, because onChanged
        // reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        viewModel.progress.observe(this, object : Observer<Float> {
            override fun onChanged(value: Float) {
                // The float is truncated, so a value of 42.9 shows as 42 on both the bar and the
                // label.
                binding.splashProgress.progress = value.toInt()
                binding.splashProgressTv.text = "正在计算步数...${value.toInt()}%"
            }
        })
        viewModel.startLoadTimeout(SdkPrepareHelper.getInstance().getDelayMillis())
    }

    override fun requiredPermissions(): Array<String> {
        // Returning an empty array requests no permissions at all.
        if (DeviceChecker.isSpecialBrand() || DeviceInfo.isAgreed()) {
            return arrayOf()
        }
        return permissions
    }

    override fun initSdk() {
        DrawSdkHelper.instance.init(application)
    }
}
