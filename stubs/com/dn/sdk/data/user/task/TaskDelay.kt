// Stands in for com.dn.sdk.data.user.task.TaskDelay of the com.dn.sdk SDK (not served): the SDK's user
// record, which stays empty here as no SDK account signs in. Only the members the code calls.
package com.dn.sdk.data.user.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class TaskDelay {

    /** The SDK user's record; [type] "0" marks a new user. */
    class UserRecord(val type: String)

    object TaskDelayCoroutineAlt {
        private val record = MutableLiveData<UserRecord>()

        fun userRecord(): LiveData<UserRecord> = record
    }
}
