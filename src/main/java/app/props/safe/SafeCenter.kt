/*
 * Holds the safety check's on/off LiveData and its latest params, both exposed read-only.
 */
package app.props.safe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dn.dg.data.SafeCtrParams

/**
 * The device-safety check's state: whether it is on, and the control parameters its last result gave
 * (none until a check has answered).
 */
object SafeCenter {

    /**
     * Has no initial value, so getValue returns null and observers receive nothing until a value
     * is set.
     */
    private val enabledState = MutableLiveData<Boolean>()
    /**
     * Read only through getParams, which returns null while unassigned.
     */
    private var params: SafeCtrParams? = null

    fun getEnabledState(): LiveData<Boolean> = enabledState

    fun getParams(): SafeCtrParams? = params
}
