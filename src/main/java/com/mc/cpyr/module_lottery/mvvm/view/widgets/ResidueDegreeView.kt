/*
 * Custom layout that shows a switch and a number label, initialised from the XML attributes
 * autoNum (default 50) and autoLottery (default true). The init block inflates the layout, reads
 * both attributes, finds the two child views, and only then assigns the properties. Assigning them
 * then runs their setters, which push each value into its child view. Callers react to switch
 * changes through setSwitchListener.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.crypto.codec.ByteDecryptor
import app.module.base.res.AdCallback
import app.module.base.res.AdInstance
import app.module.base.res.AdManager

class ResidueDegreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var autoSwitch: SwitchCompat

    private lateinit var numberText: AppCompatTextView

    /**
     * The initializer writes the backing field without calling the setter, so the not-yet-found
     * views are not touched.
     */
    var autoNum = 50
        set(value) {
            field = value
            // A negative value is stored but leaves the label showing its previous text; for
            // example, -1 changes nothing on screen.
            if (value >= 0) {
                numberText.text = DECRYPTION_PREFIX + value
            }
        }

    var autoLottery = true
        set(value) {
            field = value
            // Changing the checked state notifies any listener registered through
            // setSwitchListener.
            autoSwitch.isChecked = value
        }

    init {
        val view = View.inflate(context, AdInstance.view_residue_degree, this)
        val arr = context.obtainStyledAttributes(attrs, AdManager.ResidueDegreeView)
        val number = arr.getInt(AdManager.ResidueDegreeView_autoNum, 50)
        val auto = arr.getBoolean(AdManager.ResidueDegreeView_autoLottery, true)
        arr.recycle()
        autoSwitch = view.findViewById(AdCallback.switch_auto)
        numberText = view.findViewById(AdCallback.tv_auto_num)
        // These assignments must follow the findViewById calls, or the setters would read
        // uninitialised lateinit views and throw.
        apply {
            autoNum = number
            autoLottery = auto
        }
    }

    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener?) {
        autoSwitch.setOnCheckedChangeListener(listener)
    }

    private companion object {
        private val DECRYPTION_PREFIX: String = ByteDecryptor.decryptBytes(byteArrayOf(), 168)
    }
}
