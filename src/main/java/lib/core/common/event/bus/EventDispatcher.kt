/*
 * Posts any object to the default EventBus, where the subscribers for its type receive it.
 */
package lib.core.common.event.bus

import org.greenrobot.eventbus.EventBus

/**
 * Posts app events on the default EventBus.
 */
object EventDispatcher {
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
