/*
 * Shows a dialog with a vertical list of console items, each of which fills in its own summary
 * after the list is on screen. A subclass supplies the RecyclerView and builds the items in
 * loadItems. Items should be added through addItem, which stores the item's index and attaches the
 * fragment's change listener; without that, an item's updates never reach the list. After the
 * activity is created, the fragment loads the items, wires up the adapter and divider, and then
 * starts checkState for each item. An item's notifyChanged makes the adapter redraw that row, and
 * a click on a row is passed to the item's onItemClick.
 */
package app.props.console

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.dialog.BaseDialogFragment
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.props.databinding.ItemConsoleBinding
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.BaseBindingViewHolder
import app.ui.fragment.AppContextHolder
import app.ui.fragment.ScreenMetrics
import app.ui.widget.drawable.DividerDrawable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import org.jetbrains.anko.dip
import io.reactivex.rxjava3.functions.Consumer

abstract class AbsConsoleFragment : BaseDialogFragment<ViewDataBinding>() {

    /**
     * Assigned only inside the coroutine in onActivityCreated. Reading it earlier, for example
     * through itemChangeListener, throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: BaseBindingAdapter<ConsoleViewHolder, ConsoleItem>

    /**
     * Redraws the row at the item's stored position, so that position must equal the item's index
     * in the adapter's list.
     */
    val itemChangeListener = object : Consumer<ConsoleItem> {
        override fun accept(item: ConsoleItem) {
            if (item == null) return
            adapter.notifyItemChanged(item.getPosition())
        }
    }

    /**
     * Called once, from a coroutine on lifecycleScope, which runs on the main thread. Blocking
     * work belongs on another dispatcher, as SimpleItem does with describe.
     */
    abstract suspend fun loadItems(): ArrayList<ConsoleItem>

    abstract val recyclerView: RecyclerView

    /**
     * The new position is the list size before adding, so the first item gets 0 and the third gets
     * 2.
     */
    fun addItem(data: MutableList<ConsoleItem>, item: ConsoleItem) {
        item.setPosition(data.size)
        item.setListener(itemChangeListener)
        data.add(item)
    }

    /**
     * Lets loadItems write list.addItem(item). JvmName keeps it from clashing on the JVM with the
     * two-argument addItem, which has the same parameter types.
     */
    @JvmName("addTo") fun MutableList<ConsoleItem>.addItem(item: ConsoleItem) = addItem(this, item)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleScope.launch {
            // The RecyclerView is set up only after loading finishes, so the list stays empty
            // until then.
            val list = loadItems()
            val adapter = ConsoleAdapter(requireContext(), list)
            this@AbsConsoleFragment.adapter = adapter
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                setAdapter(adapter)
                val divider = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
                    val drawable = DividerDrawable(1).apply {
                        setColor(0xFFC1CBE9.toInt())
                    }
                    setDrawable(drawable)
                }
                addItemDecoration(divider)
                // Each item checks its own state independently on the fragment's scope.
                list.forEach { item->
                    lifecycleScope.launch {
                        item.checkState()
                    }
                }
            }
        }
    }

    override fun getDialogWidth(): Int {
        // If the fragment is detached, a raw 48 px is subtracted instead of 48 dp. For example, a
        // 1080 px screen at density 2.75 gives 1080 - 132 = 948.
        return ScreenMetrics.screenWidth - (context?.dip(48) ?: 48)
    }

    override fun getDialogHeight(): Int {
        // This is 85% of the screen height, so 2000 px gives 1700.
        return (ScreenMetrics.screenHeight * 0.85f).toInt()
    }

    abstract class ConsoleItem(title: CharSequence) {

        private var title: CharSequence
        private var summary: CharSequence
        /**
         * Stays -1 until setPosition is called.
         */
        private var position = -1
        private var label: String = ""
        private var listener: Consumer<ConsoleItem>? = null

        init {
            this.title = title
            this.summary = ""
        }

        // Built once from the 1-based position and the title, then cached.
        fun getLabel(): String {
            if (label.isEmpty()) {
                // For example, position 0 with title "Root" gives "1", then the decoded string,
                // then "Root:". The cache is checked only for emptiness, so a later setTitle or
                // setPosition does not change an existing label.
                label = "${position + 1}${StringDecoder.decode(byteArrayOf(), 19)}${this.title}:"
            }
            return label
        }

        fun setPosition(position: Int) {
            this.position = position
        }

        fun getPosition() = this.position

        open fun onItemClick(context: Context?, position: Int) {
        }

        /**
         * Read from AppContextHolder on each access, not from the hosting fragment.
         */
        val context: Context get() {
            return AppContextHolder.getContext()
        }

        fun notifyChanged() {
            // Does nothing until a listener has been set, which addItem does.
            listener?.accept(this)
        }

        abstract suspend fun checkState()

        fun setSummary(summary: CharSequence) {
            this.summary = summary
        }

        fun getSummary(): CharSequence = this.summary

        fun getTitle(): CharSequence = this.title

        fun setTitle(title: CharSequence) {
            this.title = title
        }

        fun setListener(listener: Consumer<ConsoleItem>?) {
            this.listener = listener
        }
    }

    abstract class SimpleItem(title: CharSequence) : ConsoleItem(title) {

        override suspend fun checkState() {
            // describe runs on the IO dispatcher. Control then returns to the caller's dispatcher,
            // the main thread under lifecycleScope, before the summary is set and the listener is
            // notified.
            val summary = withContext(Dispatchers.IO) {
                describe()
            }
            setSummary(summary)
            notifyChanged()
        }

        abstract suspend fun describe(): CharSequence
    }

    class ConsoleAdapter(context: Context, data: List<ConsoleItem>) : BaseBindingAdapter<ConsoleViewHolder, ConsoleItem>(context, data) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsoleViewHolder {
            val binding = ItemConsoleBinding.inflate(getInflater(), parent, false)
            return ConsoleViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ConsoleViewHolder, position: Int) {
            val item = getItem(position)
            // A null item binds nothing, so a recycled row keeps whatever it showed before.
            item?.let {
                holder.bind(it, position)
            }
        }
    }

    class ConsoleViewHolder(binding: ItemConsoleBinding) : BaseBindingViewHolder<ConsoleItem, ItemConsoleBinding>(binding), View.OnClickListener {

        override fun bind(item: ConsoleItem, position: Int) {
            getBinding().setItem(item)
            // The holder itself handles clicks, and the listener is set again on every bind.
            getBinding().getRoot().setOnClickListener(this)
            getBinding().executePendingBindings()
        }

        override fun onClick(v: View?) {
            val position = getAdapterPosition()
            // NO_POSITION, for example while the row is being removed, makes the click do nothing.
            // The item is taken from the binding, so it is the one last bound to this row.
            if (position != RecyclerView.NO_POSITION) {
                val item = getBinding().getItem()
                if (item != null) {
                    item.onItemClick(v?.context, position)
                }
            }
        }

    }
}
