package com.vellafen.openlib.ui.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui.fragment.BaseDialogFragment
import com.android.bbctsuwm.zictsapple.R

/**
 * Offers the live wallpaper: its button opens the system's live-wallpaper chooser and closes with
 * [Activity.RESULT_OK]; the other closes with [Activity.RESULT_CANCELED].
 */
class WallPaperFragment : BaseDialogFragment() {

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { setText(R.string.wallpaper_message) })
            addView(Button(context).apply {
                setText(R.string.wallpaper_set)
                setOnClickListener {
                    startActivity(Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER))
                    close(Activity.RESULT_OK)
                }
            })
            addView(Button(context).apply {
                setText(R.string.wallpaper_later)
                setOnClickListener { close(Activity.RESULT_CANCELED) }
            })
        }
    }

    private fun close(code: Int) {
        setResultCode(code)
        dismissAllowingStateLoss()
    }
}
