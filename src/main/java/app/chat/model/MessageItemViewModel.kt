/*
 * Row model for a data-bound message list. It holds the row's texts, colors and sort order, and
 * returns its layout id through Identified. It also keeps an observable checked flag that is true
 * when readState equals MsgReadState.CLICK.state.
 */
package app.chat.model

import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.config.AdCallback
import app.config.ChartLayout
import app.config.Dimens
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.base.adapter.Identified
import com.mc.cpyr.rgp.model.data.MsgReadState
import com.mc.cpyr.rgp.model.data.MsgType

data class MessageItemViewModel(
    var title: String = "",
    var subtitle: String =ByteDecryptor.decryptBytes(byteArrayOf(), 217),
    var summary: String = "",
    var timestamp: String = "",
    var readState: ObservableInt = ObservableInt(0),
    val badge: ObservableField<String> = ObservableField(StringDecoder.decode(byteArrayOf(), 54)),
    val position: Int = 0,
    var type: String = MsgType.DEFAULT.type,
    val sortOrder: Int = AdCallback.defaultSortOrder,
) : Identified {
    val hint = ObservableField("")
    val normalColor = AdCallback.normalColor
    val clickedColor = AdCallback.clickedColor
    val textSize = AdCallback.textSize
    val dividerColor = AdCallback.dividerColor
    val checked = ObservableBoolean(readState.get() == MsgReadState.CLICK.state)
    /**
     * Resources.getDimension returns pixels as a float, and toInt drops the fraction.
     */
    fun getDimensionPx(context: Context): Int {
        return context.resources.getDimension(Dimens.messageItemSize).toInt()
    }
    override fun getItemLayoutId(): Int = ChartLayout.messageItem
    /**
     * The listener is attached to the ObservableInt that readState holds at construction, so an
     * object assigned to readState later is not observed.
     */
    init {
        // Keep the clicked flag in sync with the read state
        readState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Ignores propertyId and re-reads readState, so any change notification recomputes
                // checked.
                checked.set(readState.get() == MsgReadState.CLICK.state)
            }
        })
    }
    fun getSubtitleText(): String {

        // The decoded suffix is appended on every call rather than stored in subtitle.
        return subtitle+StringDecoder.decode(byteArrayOf(), 175)
    }
}
