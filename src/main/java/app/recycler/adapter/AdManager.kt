/*
 * Wraps a MultiTypeAdapter and forwards every RecyclerView adapter call to it. Change
 * notifications go out from this adapter, the one the list observes. Items are kept without nulls.
 * register maps a class to one binder. registerMany, bindTo and withLinker, called in that order,
 * map a class to several binders with a per-row choice.
 */
package app.recycler.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.OneToManyEndpoint
import com.drakeet.multitype.OneToManyFlow
import kotlin.reflect.KClass

/**
 * The feed's list adapter: rows of several types, each drawn by the item binder registered for
 * its class (one binder, or several with a linker that picks one per row).
 */
class AdManager : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val types = MultiTypeAdapter()

    fun getItems(): List<Any> = types.items

    fun setItems(list: List<Any?>) {
        // Nulls are dropped, so positions count only the kept items.
        types.items = list.filterNotNull()
        notifyDataSetChanged()
    }

    fun addItems(list: List<Any?>) {
        val added = list.filterNotNull()
        // Taking the size before appending gives the first new position: 5 items plus [a, null, b]
        // notify an insert of 2 at position 5.
        val start = types.items.size
        types.items = types.items + added
        notifyItemRangeInserted(start, added.size)
    }

    fun <T : Any> register(clazz: KClass<T>, binder: ItemViewBinder<T, *>) {
        types.register(clazz.java, binder)
    }

    fun <T : Any> registerMany(clazz: KClass<T>): Binders<T> = Binders(types.register(clazz))

    class Binders<T>(private val flow: OneToManyFlow<T>) {
        fun bindTo(vararg binders: ItemViewBinder<T, *>): Linked<T> = Linked(flow.to(*binders))
    }

    class Linked<T>(private val endpoint: OneToManyEndpoint<T>) {
        /**
         * MultiType records the binders only once the linker is set, so a chain that stops at
         * bindTo registers nothing.
         */
        fun withLinker(linker: (Int, T) -> KClass<out ItemViewBinder<T, *>>) {
            endpoint.withKotlinClassLinker { position, item -> linker(position, item) }
        }
    }

    override fun getItemViewType(position: Int): Int = types.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        types.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        types.onBindViewHolder(holder, position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
        types.onBindViewHolder(holder, position, payloads)

    override fun getItemCount(): Int = types.itemCount

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = types.onViewRecycled(holder)
}
