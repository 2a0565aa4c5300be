/*
 * Shows a dialog that cannot be cancelled and lists link items in a RecyclerView, backed by a
 * LinkifiedText view model shared with the host activity. createView inflates the binding and
 * wires both buttons. onActivityCreated then attaches and refreshes the view model, makes links in
 * the content text tappable and fills the list. The negative button records an event and reports
 * -2. The positive button reports -1, stores the current time, calls BrowserFacade.destroy and
 * closes.
 */
package app.text.span

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.resolver.BrowserFacade
import app.crypto.codec.ByteDecryptor
import app.text.span.DialogBinding
import app.text.span.ItemBinding
import app.storage.SettingsStore
import app.proxy.core.timing.EventDispatcher
import app.proxy.core.timing.TimeStore
import app.ui.common.adapter.BaseItemAdapter
import app.ui.common.adapter.BaseViewHolder
import app.ui.fragment.ScreenMetrics
import app.ui.fragment.BaseDialogFragment
import kotlin.math.roundToInt

class ListDialogFragment : BaseDialogFragment() {

    companion object Factory {
        /**
         * Attaches an empty arguments Bundle, so arguments is non-null from creation.
         */
        fun newInstance() = ListDialogFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Scoped to the activity, so fragments of the same activity share one LinkifiedText. The lazy
     * lookup runs on first use, because requireActivity throws before the fragment is attached.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(LinkifiedText::class.java)
    }

    /**
     * Assigned in createView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DialogBinding.inflate(inflater, container, false)
        binding.btnNegative.setOnClickListener {
            EventDispatcher.track(
                ByteDecryptor.decrypt(byteArrayOf(), 55),
                mapOf(ByteDecryptor.decrypt(byteArrayOf(), 209) to ByteDecryptor.decrypt(byteArrayOf(), 207))
            )
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        binding.btnPositive.setOnClickListener {
            setResultCode(-1)
            // The time is read once and written to both stores, so they hold the same value.
            val now = System.currentTimeMillis()
            SettingsStore.getInstance().setLongValueSix(now)
            TimeStore.setLastTime(now)
            BrowserFacade.destroy()
            // The state-loss variant avoids an exception if the dialog closes after its state was
            // saved.
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.track(
            ByteDecryptor.decrypt(byteArrayOf(), 227),
            mapOf(ByteDecryptor.decrypt(byteArrayOf(), 153) to ByteDecryptor.decrypt(byteArrayOf(), 7))
        )
        binding.setViewModel(viewModel)
        viewModel.refresh()
        // Without LinkMovementMethod, clickable spans in tvContent would show but ignore taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        val titles = arrayOf<String>()
        var authorizedPackages = mutableListOf<LinkSpec>()
        for (index in 0 until 2) {
            authorizedPackages.add(OptionFactory.createOption(titles[index]))
        }
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // toMutableList hands the adapter its own new list.
            recyclerView.adapter = LinkAdapter(requireContext(), authorizedPackages.toMutableList())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps are ignored, so only the two buttons close the dialog.
        setCancelable(false)
    }

    /**
     * 80% of the screen width, rounded: for example, 1080 px gives 864.
     */
    override fun getDialogWidth() = (ScreenMetrics.screenWidth * 0.8f).roundToInt()

    class LinkAdapter(context: Context, list: List<LinkSpec>?) :
        BaseItemAdapter<ItemViewHolder, LinkSpec>(context, list) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(ItemBinding.inflate(getLayoutInflater(), parent, false))
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // A position whose item is null is left unbound.
            getItem(position)?.let {
                holder.bind(it, position)
            }
        }
    }

    class ItemViewHolder(binding: ItemBinding) :
        BaseViewHolder<LinkSpec, ItemBinding>(binding) {

        override fun bind(item: LinkSpec, position: Int) {
            binding.setItem(item)
            // Applies the item at once rather than on the next frame, so a recycled row doesn't
            // briefly show its old item.
            binding.executePendingBindings()
        }
    }
}
