/*
 * Creates an AdFragment for the slot with one combined status consumer, which feeds each status to
 * consumer first and statusConsumer second.
 */
package launcher

import androidx.fragment.app.Fragment
import app.ad.flow.ui.AdFragment
import app.core.model.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Builds a flow step's ad page: the ad of [slot], whose every status goes to [consumer] and then
 * to [statusConsumer]. [pathName] names the page; the ad page itself needs only its slot.
 */
object AdFragmentLauncher {

    fun createAdFragment(
        slot: String,
        pathName: String,
        consumer: Consumer<AdStatus>,
        statusConsumer: Consumer<AdStatus>
    ): Fragment {
        return AdFragment.newInstance(slot, Consumer { status ->
            consumer.accept(status)
            // Runs after consumer. If consumer throws, statusConsumer does not get that status.
            statusConsumer.accept(status)
        })
    }
}
