/*
 * Base for list adapters that keeps a read-only item list and a context and answers count and
 * items from it; a null list behaves as an empty one.
 */
package app.ui.common.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over [list]: subclasses make and bind the holders, [getItem] answers the item at a
 * position (null past the end).
 */
abstract class BaseItemAdapter<VH : RecyclerView.ViewHolder, T>(
    val context: Context,
    list: List<T>?
) : RecyclerView.Adapter<VH>() {

    private val items: List<T> = list ?: emptyList()

    fun getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)

    /**
     * Any index outside 0 until size, negative included, gives null instead of throwing.
     */
    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size
}
