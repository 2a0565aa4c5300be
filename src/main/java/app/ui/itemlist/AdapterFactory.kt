package app.ui.itemlist

import app.media.db.Task
import app.ui.list.item.TaskBinder as TaskItemProvider
import com.drakeet.multitype.MultiTypeAdapter

// Builds the list adapter with its item binder registered.
internal object AdapterFactory : () -> MultiTypeAdapter {
    override fun invoke(): MultiTypeAdapter {
        return MultiTypeAdapter().apply {
            register(Task::class, TaskItemProvider())
        }
    }
}
