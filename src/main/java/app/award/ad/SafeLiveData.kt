/*
 * A MutableLiveData that, after each observe call, uses reflection to copy one private LiveData
 * field into a field declared on the superclass of that observer's internal wrapper. The wrapper
 * is found through LiveData's observer collection, whose lookup method is keyed by the observer.
 * Any reflection failure is silently swallowed, leaving the observer registered as it would be on
 * a plain MutableLiveData.
 */
package app.award.ad

import androidx.lifecycle.LiveData
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * 订阅后通过反射把 LiveData 的一个字段值同步到该观察者的包装对象上。
 */
class SafeLiveData<T> : MutableLiveData<T>() {

    fun syncObserverWrapper(observer: Observer<in T>) {
        try {
            val observersField = LiveData::class.java.getDeclaredField(StringDecoder.decode(byteArrayOf(), 56))
                .apply { isAccessible = true }
            val observers = observersField.get(this)
            val lookupMethod =
                observers.javaClass.getDeclaredMethod(ByteDecryptor.decryptBytes(byteArrayOf(), 6), Any::class.java)
                    .apply { isAccessible = true }
            val entry = lookupMethod.invoke(observers, observer) as? Map.Entry<*, *>
            val observerWrapper = entry?.value
                ?: throw NullPointerException(ByteDecryptor.decryptBytes(byteArrayOf(), 44))
            // The target field is declared on the wrapper's superclass, not on the wrapper's own
            // class.
            val superClass = observerWrapper.javaClass.superclass!!
            val wrapperField =
                superClass.getDeclaredField(ByteDecryptor.decryptBytes(byteArrayOf(), 149))
                    .apply { isAccessible = true }
            val sourceField =
                LiveData::class.java.getDeclaredField(ByteDecryptor.decryptBytes(byteArrayOf(), 243))
                    .apply { isAccessible = true }
            val sourceValue = sourceField.get(this)
            wrapperField.set(observerWrapper, sourceValue)
        } catch (_: Exception) {
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // super.observe must run first so the wrapper already exists in the collection when the
        // sync looks it up.
        super.observe(owner, observer)
        syncObserverWrapper(observer)
    }


}
