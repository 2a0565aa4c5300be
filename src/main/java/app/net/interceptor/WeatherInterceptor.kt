/*
 * Rewrites outgoing OkHttp requests whose path is on a whitelist, then passes every request on
 * down the chain. Matching GET requests are routed by scheme and host. Some get their whole query
 * replaced by one signed value built from device-wide common parameters, one gets a key parameter
 * appended, and the rest pass unchanged. POST requests and other methods are left as they are.
 */
package app.net.interceptor

import app.common.log.LogConfig.Logger
import app.common.net.config.WK
import app.proxy.core.timing.DeviceInfo
import app.sdk.api.store.RequestSigner
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class WeatherInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (shouldIntercept(request)) {
            Logger.debug("WeatherInterceptor执行 输入Url:${request.url.toUrl()}")
            request = when (request.method) {
                "GET" -> {
                    routeByHost(request)
                }
                "POST" -> {
                    handlePost(request)
                }
                else -> {
                    request
                }
            }
        }
        // Both changed and untouched requests reach proceed, so this interceptor never stops a
        // call.
        return chain.proceed(request)
    }
    fun shouldIntercept(request: Request):Boolean {
        val paths = request.url.pathSegments
        val pathUrl = StringBuilder()
        // Joins the path segments with slashes and no leading slash, so /v1/weather/now becomes
        // v1/weather/now. A trailing slash leaves an empty last segment, which gives
        // v1/weather/now/.
        paths.forEachIndexed { index, path ->
            if (index + 1 == paths.size) {
                pathUrl.append(path)
                return@forEachIndexed
            }
            pathUrl.append(path).append("/")
        }
        if (isWhitelisted(pathUrl.toString())) {
            return true
        }
        return false
    }

    // 基于域名的路由分发
    fun routeByHost(request: Request): Request {
        // The key holds only the scheme and host, so a port in the URL does not change which
        // branch is chosen.
        return when ("${request.url.scheme}://${request.url.host}") {
            "https://api.service.example" -> signQuery(request)
            "http://192.168.1.38" -> signQuery(request)
            "https://restapi.amap.com" -> addKeyParam(request)
            else -> request
        }
    }

    // 查询参数签名
    fun signQuery(request: Request): Request {
        val commonParams = buildCommonParams()
        val urlBuilder = request.url.newBuilder()
        // Each original query parameter is folded into the list using only its first value,
        // skipping null, and is then removed. The output URL therefore carries just the single
        // signed value parameter.
        request.url.queryParameterNames.forEach { key ->
            val value = request.url.queryParameterValues(key)[0]
            value?.let { commonParams.add(key to it) }
            urlBuilder.removeAllQueryParameters(key)
        }
        urlBuilder.addQueryParameter("value", RequestSigner.signParams(commonParams))
        Logger.debug("CalendarInterceptor执行 输出Url:${urlBuilder.build().toUrl()}")
        return request.newBuilder()
            .url(urlBuilder.build())
            .build()
    }

    // 添加API Key
    fun addKeyParam(request: Request): Request {
        return request.url.newBuilder()
            .addQueryParameter("key", "")
            .build().let { request.newBuilder().url(it).build() }
    }

    // POST请求处理
    fun handlePost(request: Request) = request

    fun isWhitelisted(path: String): Boolean {
        // Compares the joined path against each entry of WK.hosts by exact string equality.
        WK.hosts.forEach { host ->
            if (host == path) {
                Logger.debug("WeatherInterceptor执行 白名单匹配:$path")
                return true
            }
        }
        Logger.debug("WeatherInterceptor执行 名单不匹配:$path")
        return false
    }

    fun buildCommonParams() = mutableListOf<Pair<String, String>>().apply {
        add("appid" to DeviceInfo.appId)
        add("prjid" to DeviceInfo.projectId)
        add("" to DeviceInfo.channel)
        add("platform" to "android")
        add("imei" to DeviceInfo.deviceId)
        add("oaid" to DeviceInfo.oaid)
        add("" to DeviceInfo.lsn)
        // The timestamp is read at call time, so each signed request gets a fresh value.
        add("timestamp" to "${System.currentTimeMillis()}")
    }
}
