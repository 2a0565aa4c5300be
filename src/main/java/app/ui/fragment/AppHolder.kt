/*
 * A process-wide object holding one lazily made Gson, a helper that returns context.host() as a
 * lifecycle owner, and a builder for reading one step-store key. The builder collects a key and an
 * optional scheduler, and subscribe turns them into a Single from StepDataStore. The nested
 * AppContextHolder hands out the same Gson and the app context.
 */
package app.ui.fragment

import android.content.Context
import app.storage.core.AppContext
import app.ui.data.store.StepDataStore
import androidx.lifecycle.LifecycleOwner
import core.business.common.base.context.host
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * The app's holder: the shared Gson, and the application context.
 */
object AppHolder {

    fun getInstance(): AppHolder = this

    val gson: Gson by lazy { Gson() }

    /** The lifecycle an animation started in [context] runs by. */
    fun animStateFor(context: Context): LifecycleOwner = context.host()

    /** A read of one key of the step store: [url] names the key, [scheduler] where it is read. */
    fun newGet(): StoreGet = StoreGet()

    class StoreGet {
        // Empty until url is called; subscribe reads the key as it stands at that moment.
        private var key = ""
        private var scheduler: Scheduler? = null

        fun url(key: String): StoreGet = apply { this.key = key }

        fun scheduler(scheduler: Scheduler): StoreGet = apply { this.scheduler = scheduler }

        /** The value comes back on the main thread; a key that holds nothing ends in [onError]. */
        fun subscribe(onNext: Consumer<String>, onError: Consumer<Throwable>): Disposable {
            val load = StepDataStore.instance().load(key)
            // With no scheduler the load runs on the subscribing thread, because fromCallable does
            // its work at subscription.
            return (scheduler?.let { load.subscribeOn(it) } ?: load)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError)
        }
    }

    object AppContextHolder {
        fun getContext(): Context = AppContext.context

        fun getInstance(): AppContextHolder = this

        fun getGson(): Gson = gson
    }
}
