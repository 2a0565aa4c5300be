/*
 * Shows a list of items in a RecyclerView, fed by an activity-scoped view model, and reports a
 * visibility result once to a listener given at creation. initViews sets the order: it sends an
 * event, sets the header and asks the view model for the visibility result, then attaches
 * observers for the load result, page list and progress index. The adapter is attached on the
 * first list update, and progress updates only refresh a row that already exists.
 */
package app.ui.itemlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ad.delay.control.PopupScenesViewModel
import app.common.AppInfo
import app.core.model.ApiResult
import app.core.model.BiConsumer
import app.core.model.Consumer
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.databinding.ItemListBinding
import app.files.EventSink
import app.common.ui.base.fragment.binding.BaseBindingFragment
import com.drakeet.multitype.MultiTypeAdapter

class ItemListFragment : BaseBindingFragment<ItemListBinding>() {

    /**
     * Scoped to the activity, so this fragment shares one instance with other fragments of the
     * same activity; lazy because requireActivity fails before attach.
     */
    private val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }
    private val adapter: MultiTypeAdapter by lazy { AdapterFactory() }
    /**
     * Set only through newInstance; it is null after the first dispatch, so later calls do
     * nothing.
     */
    private var visibilityListener: BiConsumer<Fragment, Boolean>? = null

    // Notifies the listener once, then drops it.
    fun dispatchVisibility(visible: Boolean) {
        visibilityListener?.accept(this, visible)
        visibilityListener = null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ItemListBinding {
        return ItemListBinding.inflate(inflater, container, false)
    }

    private fun observeData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        viewModel.adLoadResult.observe(viewLifecycleOwner, object : Observer<ApiResult<Boolean>> {
            override fun onChanged(value: ApiResult<Boolean>) {
                // A null data value counts as false and leaves the header unchanged.
                if (value.data == true) {
                    binding.headerText.text = AppInfo.name() + StringDecoder.decode(ByteArray(0), 100) + AppInfo.detail()
                }
            }
        })

        viewModel.pages.observe(viewLifecycleOwner, object : Observer<List<Any>> {
            override fun onChanged(value: List<Any>) {
                updateList(value)
            }
        })

        viewModel.progressIndex.observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(value: Int?) {
                // Null becomes -1, which the check rejects; for example, index 3 with 3 items is
                // skipped because the size must exceed the index.
                val index = value ?: -1
                val size = adapter.items.size
                if (index >= 0 && size > index) {
                    adapter.notifyItemChanged(index)
                }
            }
        })
    }

    private fun updateList(list: List<Any>) {
        // Attaches the adapter only once, on the first page update, so the list stays empty until
        // data arrives.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.items = list
        // The whole list is replaced, so every row is rebound.
        adapter.notifyDataSetChanged()
    }

    companion object {
        init {
            StringDecoder.decode(ByteArray(0), 22)
        }
        fun newInstance(listener: BiConsumer<Fragment, Boolean>): ItemListFragment {
            val fragment = ItemListFragment()
            fragment.visibilityListener = listener
            return fragment
        }
    }

    private fun setupHeader() {
        val appName = AppInfo.name() + StringDecoder.decode(ByteArray(0), 59)
        binding.headerText.text = appName

        viewModel.showTask(object : Consumer<Boolean> {
            override fun accept(value: Boolean) {
                dispatchVisibility(value)
            }
        })
    }

    override fun initViews() {
        super.initViews()
        EventSink.sendEvent(viewModel.popupData.eventName, mapOf(ByteDecryptor.decryptBytes(ByteArray(0), 146) to StringDecoder.decode(ByteArray(0), 90)))
        setupHeader()
        // Observers come after setupHeader, so a true load result replaces the header text set
        // there.
        observeData()
    }
}
