/*
 * Base RecyclerView adapter over a fixed list, with one LayoutInflater created from the context at
 * construction. The item count and item lookup come straight from the list, while subclasses
 * create and bind the holders.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over [data], whose rows are binding view holders; [getInflater] inflates their bindings.
 */
abstract class BaseBindingAdapter<VH : RecyclerView.ViewHolder, T>(
    context: Context,
    private val data: List<T>
) : RecyclerView.Adapter<VH>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    fun getInflater(): LayoutInflater = inflater

    /**
     * Any out-of-range position, including -1, returns null instead of throwing.
     */
    fun getItem(position: Int): T? = data.getOrNull(position)

    override fun getItemCount(): Int = data.size
}
