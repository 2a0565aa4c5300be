package dialogs.core.ext.result

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable

/** Runs [callBack] with a dialog's result, if the dialog gives one before it closes. */
fun <T : Any> Maybe<T>.observeResult(callBack: (T) -> Unit): Disposable = subscribe { callBack(it) }
