package core.livedata

import androidx.lifecycle.Observer

/**
 * An observer of a LiveData whose value may be null.
 */
interface LiveDataObserver<T> : Observer<T?>
