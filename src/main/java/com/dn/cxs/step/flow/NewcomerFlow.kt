/*
 * Runs a three-step ad sequence when the flow starts. A random index is chosen, three suspending
 * steps are queued on a step runner, and the runner is launched in the lifecycle scope of the
 * owner found for the context. Each step loads an ad through the fragment manager and suspends
 * until the ad's launch callback posts a result to the flow's handler. Cancellation or an error in
 * the runner calls finish().
 */
package com.dn.cxs.step.flow

import adkit.core.api.show.launchAd
import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.messages.sender.MessageSender
import app.ui.support.FragmentUtils
import app.gauge.tiers.GaugeController
import com.dn.sdk.ad.entries.loader.AdBuilder
import com.dn.sdk.ad.entries.loader.AdInstance
import com.dn.sdk.ad.flow.AdCallback
import com.dn.sdk.data.user.task.TaskDelay
import app.task.chain.core.base.flow.TaskChain as StepRunner
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random

class NewcomerFlow(context: Context) : AdCallback(context) {

    private val appContext = context

    override fun onStart() {
        super.onStart()
        // The range is inclusive, so next is 78, 79 or 80, and it is passed to all three steps.
        val next = (78..80).random(Random)

        val scope = FragmentUtils.getLifecycleOwner(appContext).lifecycleScope
        val st = StepRunner.runner()
        // The handlers are registered before run() is launched, so a cancel or error raised during
        // any step ends the flow.
        st.onCancel { finish() }
        st.onError { finish() }

        st.addStep(BuilderStep(this, next))
        st.addStep(AdStep(this, next))
        st.addStep(FallbackStep(this, next))

        scope.launch {
            st.run()
        }
    }

    override fun isNewUser(): Boolean {
        // A null record or null value gives false, since null never equals "0".
        return TaskDelay.TaskDelayCoroutineAlt.userRecord().value?.type == "0"
    }

    override fun getOrder(): Int {
        return 1
    }

    private class BuilderStep(private val flow: NewcomerFlow, idx: Int) : StepRunner.Step() {
        /**
         * The coroutine resumes only when launchAd invokes its callback, and because the resume is
         * posted, the result is delivered on the handler's thread.
         */
        override suspend fun awaitBalanceUpdate(): Boolean = suspendCoroutine { cont ->
            val wrapper = StepRunner.ResultHandler(cont)
            AdBuilder().load(FragmentUtils.getFragmentManager(flow.appContext), AdBuilder.getDefaultPlacement())
                .launchAd {
                    flow.handler.post { wrapper.resumeWith(Result.success(true)) }
                }
        }
    }

    private class AdStep(private val flow: NewcomerFlow, private val idx: Int) : StepRunner.Step() {
        override suspend fun awaitBalanceUpdate(): Boolean = suspendCoroutine { cont ->
            val wrapper = StepRunner.ResultHandler(cont)
            MessageSender.showMessage04()
            // showMessage04 is called before loading, and this ad gets idx, the random value from
            // onStart.
            AdInstance(true, idx)
                .load(FragmentUtils.getFragmentManager(flow.appContext), AdInstance.getDefaultPlacement())
                .launchAd {
                    flow.handler.post { wrapper.resumeWith(Result.success(true)) }
                }
        }
    }

    private class FallbackStep(private val flow: NewcomerFlow, next: Int) : StepRunner.Step() {
        override suspend fun awaitBalanceUpdate(): Boolean = suspendCoroutine { cont ->
            val wrapper = StepRunner.ResultHandler(cont)
            // Takes the gauge controller's slot count instead of the random index, with "1"
            // appended to the default placement.
            AdInstance(
                false, GaugeController.getInstance().slotCount()
            ).load(
                FragmentUtils.getFragmentManager(flow.appContext),
                AdInstance.getDefaultPlacement() + "1"
            ).launchAd {
                // Unlike the other two steps, this one resumes with false.
                flow.handler.post { wrapper.resumeWith(Result.success(false)) }
            }
        }
    }
}
