/*
 * Shows Task rows in a RecyclerView through BaseBinderAdapter. The holder caches the name, icon
 * and progress views from item_task, and each bind sets the name and uses the task's state to pick
 * which of the icon and the progress bar is visible.
 */
package app.ui.list.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.startup.LayoutId
import app.startup.ResIds
import app.media.db.Task
import app.widget.adapter.BaseBinderAdapter

class TaskBinder : BaseBinderAdapter<Task, TaskBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutId.item_task, parent, false))
    }

    /**
     * Both visibilities are set on every bind because holders are recycled; without that, a holder
     * last bound to a state-3 task would keep showing its icon.
     */
    override fun onBindViewHolder(holder: ViewHolder, task: Task) {
        holder.apply {
            name.text = task.name

            // Only state 3 shows the icon; every other state keeps the progress bar visible.
            when (task.state) {
                // This case gives the same result as the else branch, so states 2, 0 or 5 all end
                // with the progress bar visible and the icon gone.
                2 -> {
                    icon.visibility = View.GONE
                    progress.visibility = View.VISIBLE
                }

                3 -> {
                    icon.visibility = View.VISIBLE
                    progress.visibility = View.GONE
                }

                else -> {
                    icon.visibility = View.GONE
                    progress.visibility = View.VISIBLE
                }
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(ResIds.task_name)
        val icon: ImageView = view.findViewById(ResIds.task_icon)
        val progress: ProgressBar = view.findViewById(ResIds.task_progress)
    }
}
