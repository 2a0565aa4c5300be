/*
 * Wraps coroutine, LiveData and Flow work so that each run reports its state through the shared
 * events LiveData, and collects RxJava subscriptions that are cleared with the ViewModel. launch,
 * emit and flowEx each set LoadingMarker first, then set ErrorMarker when the block finishes, or a
 * TextEvent with the exception message when it throws.
 */
package app.ui.base3

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.crypto.codec.ByteDecryptor
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {

    /**
     * Holds the subscriptions passed to addCloseable, and is cleared in onCleared so they end with
     * the ViewModel.
     */
    val disposables = CompositeDisposable()

    // Loading, finished and error-message states for the UI
    val events: MutableLiveData<BaseMarker> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        Log.i(this.javaClass.simpleName, ByteDecryptor.decrypt(byteArrayOf(), 9))
        disposables.clear()
    }

    /**
     * A null disposable is ignored, so callers may pass a subscription that might be absent.
     */
    fun addCloseable(disposable: Disposable?) {
        disposable?.let { disposables.add(it) }
    }

    fun launch(context: CoroutineContext = EmptyCoroutineContext,
               onError: ((Exception) -> Unit)? = null,
               block: suspend CoroutineScope.() -> Unit) {
        // Uses postValue because the given context may run the block off the main thread. A
        // cancellation goes only to onError, and any other exception becomes a TextEvent.
        viewModelScope.launch(context) {
            try {
                events.postValue(LoadingMarker)
                block()
                events.postValue(ErrorMarker)
            }catch (e:Exception){
                when(e){
                    is CancellationException ->onError?.invoke(e)
                    else -> events.postValue(TextEvent(e.message))
                }
            }
        }
    }


    /**
     * The liveData builder runs on the main dispatcher by default, so events.value is set
     * directly. Nothing is emitted when block throws.
     */
    fun <T> emit(onError: ((Exception) -> Unit)? = null ,block: suspend  LiveDataScope<T>.() -> T) : LiveData<T>
        = liveData {
        try {
            events.value = LoadingMarker
            emit(block())
            events.value = ErrorMarker
        } catch (e: Exception) {
            when(e){
                is CancellationException ->onError?.invoke(e)
                else -> events.value = TextEvent(e.message)
            }
        }
    }

    /**
     * Only block runs on context, because the steps after flowOn run where the LiveData collects.
     * onCompletion also runs on failure, before catch replaces its marker with a TextEvent.
     */
    fun <T> flowEx(context: CoroutineContext = Dispatchers.Default, block: suspend () -> T) : LiveData<T>
        = flow { emit(block()) }.flowOn(context).onStart {
            events.value = LoadingMarker
        }.onCompletion {
            events.value = ErrorMarker
        }.catch {
        events.value = TextEvent(it.message)
    }.asLiveData()

}
