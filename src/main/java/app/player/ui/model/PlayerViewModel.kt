/*
 * Loads the stored OptionalIntQuad when the view model is built and spreads its four fields over
 * four LiveData values. applyState saves a new quad and shows a toast when the save emits or
 * fails. Both subscriptions go through addCloseable and observe on the Android main thread.
 */
package app.player.ui.model

import app.model.range.OptionalIntQuad
import app.common.store.Entity
import app.player.data.local.SessionFetcher
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ui.base3.BaseViewModel
import app.ui.support.ToastUtils
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class PlayerViewModel : BaseViewModel() {
	val positionLive = MutableLiveData<Int>()
	val bufferLive = MutableLiveData<Int>()
	val durationLive = MutableLiveData<Int>()
	val volumeLive = MutableLiveData<Int>()

	/**
	 * The repository is first created inside init, when bindState reads it.
	 */
	private val lazyRepository: Lazy<SessionFetcher> = lazy { SessionFetcher() }
	private val repository: SessionFetcher
		get() = lazyRepository.value

	/**
	 * Holds the last loaded quad, and applyState does not update it.
	 */
	private var state: OptionalIntQuad? = null

	init {
		bindState()
	}

	/**
	 * If fetchSession returns null, the safe calls yield null and no save is subscribed.
	 */
	fun applyState(state: OptionalIntQuad) {
		addCloseable(
			repository.fetchSession(state)?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
				ValueLogger.instance,
				ErrorLogger.instance
			)
		)
	}

	/**
	 * If the load fails, IgnoreErrorConsumer drops the error and the LiveData fields stay unset.
	 */
	private fun bindState() {
		addCloseable(
			repository.all.observeOn(AndroidSchedulers.mainThread()).subscribe(
				object : Consumer<OptionalIntQuad> {
					override fun accept(value: OptionalIntQuad) {
						state = value

						// Only non-null fields are posted, so a null field leaves its LiveData
						// unchanged.
						if (state?.lowerBound != null) {
							positionLive.postValue(state?.lowerBound!!)
						}
						if (state?.upperBound != null) {
							bufferLive.postValue(state?.upperBound!!)
						}
						if (state?.stepSize != null) {
							durationLive.postValue(state?.stepSize!!)
						}
						if (state?.offset != null) {
							volumeLive.postValue(state?.offset!!)
						}
					}
				},
				IgnoreErrorConsumer.instance
			)
		)
	}

	/**
	 * Shows the same decoded message for any save failure and does not read the Throwable.
	 */
	internal class ErrorLogger : Consumer<Throwable> {
		override fun accept(t: Throwable) {
			ToastUtils.showTextMessage(
				StringDecoder.decryptBytes(
					byteArrayOf(), 178
				)
			)
		}

		companion object {
			val instance: ErrorLogger = ErrorLogger()
		}
	}

	/**
	 * Drops load errors with no message.
	 */
	internal class IgnoreErrorConsumer : Consumer<Throwable> {
		override fun accept(t: Throwable) {
		}

		companion object {
			val instance: IgnoreErrorConsumer = IgnoreErrorConsumer()
		}
	}

	/**
	 * Shows a decoded message when the save emits and does not read the Entity.
	 */
	internal class ValueLogger : Consumer<Entity> {
		override fun accept(value: Entity) {
			ToastUtils.showTextMessage(
				StringDecoder.decryptBytes(
					byteArrayOf(), 181
				)
			)
		}

		companion object {
			val instance: ValueLogger = ValueLogger()
		}
	}
}
