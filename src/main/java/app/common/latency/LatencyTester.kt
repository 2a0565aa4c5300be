/*
 * Times HEAD requests through one shared instance whose HTTP client is built on first use; a
 * measurement blocks the subscribing thread, and any failure becomes the caller's fail value.
 */
package app.common.latency

import app.network.http.HttpClientProvider
import io.reactivex.rxjava3.core.Single
import okhttp3.Request

/**
 * Times how long a target address takes to answer a request.
 */
class LatencyTester private constructor() {

    private val client by lazy { HttpClientProvider.buildClient { } }

    /** The milliseconds [target] takes to answer, or [failValue] when it can't be reached. */
    fun measure(target: String, failValue: Long): Single<Long> = Single.fromCallable {
        val start = System.currentTimeMillis()
        // Any HTTP status counts as an answer, since only a thrown error reaches
        // onErrorReturnItem; closing the response frees its connection.
        client.newCall(Request.Builder().url(target).head().build()).execute().close()
        System.currentTimeMillis() - start
    }.onErrorReturnItem(failValue)

    companion object {
        private val tester by lazy { LatencyTester() }

        fun getInstance(): LatencyTester = tester

        /** The address to time: [url] after the [prefix]. */
        fun buildTarget(prefix: String, url: String): String = prefix + url
    }
}
