/*
 * Shows a single row of toggle items, one per unit of the WATCH gold rule's limit, plus a withdraw
 * button, and guides the user with an animated finger overlay. Items come from AppConfig, and
 * every index below the current WATCH gold amount starts disabled. Each list change (setData or
 * deselectItem) calls updateFinger. It waits for the recycler view's next layout and points at the
 * first enabled item, or moves an existing finger to the withdraw button when none is left. Clicks
 * only go to the Listener given to setListener.
 */
package com.mc.cpyr.running.common.widgets.withdraw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import app.lottie.overlay.AnimationOverlay
import com.android.bbctsuwm.zictsapple.R
import app.core.base.common.res.databinding.ViewCommonWithdrawBinding
import app.ui.adapter3.BooleanState
import app.ui.adapter3.ToggleAdapter
import app.crypto.codec.ByteDecryptor as StringDecoder
import core.util.display.DensityUtils as ImageLoader

class CommonWithdrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCommonWithdrawBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_common_withdraw, this, true)
    private val adapter = ToggleAdapter()
    private val finger: AnimationOverlay by lazy { AnimationOverlay() }
    private var items: MutableList<BooleanState> = mutableListOf()
    private var fingerView: View? = null
    
    /**
     * Stays null until setListener is called, so clicks before then are dropped.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onWithdrawClick()
        fun onItemSelected(position: Int)
    }

    init {
        val config = AppConfig
        config.getGoldRule(GoldType.WATCH).also { rule ->
            val limit = rule?.limit ?: 5
            binding.recyclerView.adapter = adapter
            // The span count equals the item count, so all items sit in one row.
            binding.recyclerView.layoutManager = GridLayoutManager(context, limit)
            
            adapter.setOnItemClickListener { _, _, position -> listener?.onItemSelected(position) }
            // This runs before the hasEnoughGold check, so a layout listener for the finger may
            // already be registered when the finger is cleared below.
            setData(buildItems())
            
            if (config.hasEnoughGold(GoldType.WATCH)) {
                clearFingerView()
            }

            binding.withdrawText.setOnClickListener {
                listener?.onWithdrawClick()
            }
        }
    }

    /**
     * The position must be a valid index into items. Disabling it lets updateFinger move the
     * finger on to the next enabled item.
     */
    fun deselectItem(position: Int) {
        items[position].enabled = false
        adapter.notifyItemChanged(position)
        updateFinger()
    }

    private fun buildItems(): MutableList<BooleanState> {
        val config = AppConfig
        config.getGoldRule(GoldType.WATCH).also { rule ->
            val limit = rule?.limit ?: 5
            val current = config.getGoldAmount(GoldType.WATCH) ?: 0
            // Example: limit 5 and current 2 disable indices 0 and 1 and enable 2 to 4, so the
            // finger targets index 2.
            if (items.isNotEmpty()) items.clear()
            repeat(limit) { i ->
                items.add(BooleanState( enabled = current <= i))
            }
            return items
        }
    }

    private fun clearFingerView() {
        fingerView?.let { binding.container.removeView(it) }
        // fingerView keeps the removed view, so a later updateFinger with nothing enabled places
        // it again on the withdraw button.
        binding.withdrawText.text = StringDecoder.decode(byteArrayOf(), 236)
    }

    private fun placeFinger(target: View) {
        val xOffset = -ImageLoader.dp2px(context, 10)
        // This needs a laid-out target, because before layout the height is 0 and the finger sits
        // at the top edge.
        val yOffset = target.height / 2
        // Only one overlay is kept at a time.
        fingerView?.let { binding.container.removeView(it) }
        fingerView = finger.addOverlay(binding.container, target, xOffset, yOffset)
    }

    private fun updateFinger() {
        val position = items.indexOfFirst { it.enabled }
        if (position != -1) {
            val view = binding.recyclerView
            // Item views only exist after layout, so point the finger once the list has been laid out.
            view.addOnLayoutChangeListener(object:OnLayoutChangeListener{
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener makes it fire once, on the first layout after the
                    // change.
                    v.removeOnLayoutChangeListener(this)
                    // This returns null when the item view is not bound, and then no finger is
                    // shown.
                    val target = adapter.getViewByPosition(position, R.id.item_container)
                    if (target != null) {
                        placeFinger(target)
                    }
                }
            })
        } else {
            // Nothing left to pick: move an existing finger to the withdraw button.
            fingerView?.let {
                binding.container.removeView(it)
                placeFinger(binding.withdrawText)
            }
        }
    }

    fun setData(items: MutableList<BooleanState>) {
        // The list is kept by reference, so deselectItem's changes reach the adapter's data.
        this.items = items
        adapter.setList(items)
        updateFinger()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
