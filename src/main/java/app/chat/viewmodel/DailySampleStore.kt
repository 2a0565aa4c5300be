/*
 * Keeps one random sample per local day, published through LiveData and saved as JSON in
 * AwardPrefs under cacheKey. loadSample restores it, creating and saving an inactive one when
 * nothing is stored, and publishes a zeroed placeholder once the local midnight after its
 * timestamp has passed. storeNewSample replaces it with an active one.
 */
package app.chat.viewmodel

import android.util.Log
import app.award.ad.AwardPrefs
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ui.base.binding.TipViewModel
import com.google.gson.Gson
import java.util.TimeZone
import kotlin.random.Random
import androidx.lifecycle.MutableLiveData

class DailySampleStore : TipViewModel() {
    val cacheKey = ByteDecryptor.decryptBytes(byteArrayOf(), 185)
    var samples: MutableLiveData<TimedSample> = MutableLiveData()

    fun isExpired(timestamp: Long): Boolean {
        val now = System.currentTimeMillis()
        val tz = TimeZone.getDefault()
        val offset = tz.getRawOffset()
        // First local midnight after the given timestamp
        val midnight = timestamp + 86400000 - (timestamp + offset) % 86400000
        Log.e(ByteDecryptor.decryptBytes(byteArrayOf(), 139), StringDecoder.decryptBytes(byteArrayOf(), 222) + midnight)
        // With offset 0 and a timestamp at 01:00, the remainder is 3600000, so midnight falls 23
        // hours later and the sample expires at the next 00:00.
        return now >= midnight
    }

    fun storeNewSample() {
        // count falls in 700..899 and score in [82.0, 96.99).
        val item = TimedSample(
            active = true,
            count = Random.nextInt(500, 700) + 200,
            timestamp = System.currentTimeMillis(),
            score = Random.nextDouble(82.0, 96.99)
        )
        samples.setValue(item)
        AwardPrefs.putValue(cacheKey, Gson().toJson(item))
    }

    fun loadSample() {
        val prefs = AwardPrefs
        val json = prefs.getValue(cacheKey)
        if (json.isNullOrEmpty()) {
            val item = TimedSample(
                active = false,
                count = Random.nextInt(500, 700) + 200,
                timestamp = System.currentTimeMillis(),
                score = Random.nextDouble(82.0, 96.99)
            )
            samples.setValue(item)
            prefs.putValue(cacheKey, Gson().toJson(item))
            return
        }
        val item = Gson().fromJson(json, TimedSample::class.java)
        if (isExpired(item.timestamp)) {
            // The placeholder is published but not saved, so the expired copy stays stored.
            samples.setValue(TimedSample(false, 0, 0, 0.1))
        } else {
            samples.setValue(item)
        }
    }

}
