/*
 * Shows a dialog with a start time, an end time and the span between them, built from two
 * epoch-millisecond longs passed in the fragment's arguments. newInstance packs both longs into a
 * Bundle. Once the view exists, onActivityCreated reads them back, formats each with
 * DateFormatUtil and passes them to updateDuration. Both buttons only dismiss the dialog, allowing
 * state loss, so no result is returned.
 */
package app.records.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.fragment.dialog.BaseDialogFragment
import app.main.module.feature.records.binding.RecordsTimeRangeBinding
import app.sticky.animation.DateFormatUtil
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

class TimeRangeDialogFragment : BaseDialogFragment() {
    companion object {
        // Decoded at class load; the results are not used
        init {
            StringDecoder.decode(byteArrayOf(), 196)
            ByteDecryptor.decryptBytes(byteArrayOf(), 140)
            StringDecoder.decode(byteArrayOf(), 244)
        }

        /**
         * Builds the dialog with its arguments already set, so the system keeps the times if it
         * recreates the fragment.
         */
        fun newInstance(startTime: Long, endTime: Long): TimeRangeDialogFragment {
            val fragment = TimeRangeDialogFragment()
            val args = Bundle()
            args.putLong(
                ByteDecryptor.decryptBytes(
                    byteArrayOf(),
                    51
                ), startTime
            )
            args.putLong(
                ByteDecryptor.decryptBytes(
                    byteArrayOf(),
                    137
                ), endTime
            )
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in createBinding and read by onActivityCreated and updateDuration, so calling
     * updateDuration before the view is created throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RecordsTimeRangeBinding

    override fun createBackgroundDrawable(): Drawable {
        // A transparent background leaves only the inflated layout visible.
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getThemeResId() = -1
    override fun getAnimationStyle() = -1
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = RecordsTimeRangeBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing argument bundle falls back to 0L, as does a missing key in Bundle.getLong.
        val startTime =
            arguments?.getLong(StringDecoder.decode(byteArrayOf(),128)) ?: 0L
        val endTime =
            arguments?.getLong(StringDecoder.decode(byteArrayOf(),181)) ?: 0L
        binding.startTimeText.text = DateFormatUtil.formatDate(
            startTime,
            ByteDecryptor.decryptBytes(
                byteArrayOf(),
                192
            )
        )
        binding.endTimeText.text = DateFormatUtil.formatDate(
            endTime,
            StringDecoder.decode(
                byteArrayOf(),
                5
            )
        )
        updateDuration(startTime, endTime)
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.confirmButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    // Splits the time span into whole hours and the remaining minutes
    fun updateDuration(startTime: Long, endTime: Long) {
        val duration = endTime - startTime
        // Integer division truncates: 5,400,000 ms gives 1 hour with 1,800,000 ms left, which is
        // 30 minutes. A negative span truncates toward zero, so both parts come out negative.
        val hours = (duration / 1000 / 60 / 60)
        val minutes = ((duration - hours * 60 * 60 * 1000) / 1000 / 60)
        binding.durationText.text = "$hours" + "" + "$minutes" + ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
