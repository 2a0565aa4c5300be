/*
 * Declares Retrofit GET endpoints for a news tab list, a news list and a second news feed. Each
 * call returns a Deferred, which must be awaited inside a coroutine. All query parameters are
 * nullable, and Retrofit leaves a null query value out of the request.
 */
package news.api

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The vgtype value in the first two paths selects the operation on msgApi/v4; list results come
 * wrapped in HttpResponseWarp and tabs in HttpResponse.
 */
interface NewsApi {
    /**头条频道列表*/
    @GET("msgApi/v4?vgtype=getTab")
    fun fetchNewsTabs(
        @Query("lsn") lsn: String?,
        @Query("appVer") appVer: String?,
        @Query("pid") pid: String?,
        @Query("cha") cha: String?,
        @Query("appid") appid: String?
    ): Deferred<HttpResponse<List<NewsCate>>>

    /**头条列表*/
    @GET("msgApi/v4?vgtype=getMsg")
    fun fetchNewsList(
        @Query("lsn") lsn: String?,
        @Query("appVer") appVer: String?,
        @Query("ctype") ctype: String?,
        @Query("pid") pid: String?,
        @Query("cha") cha: String?,
        @Query("appid") appid: String?
    ): Deferred<HttpResponseWarp<List<News>>>

    /**360 资讯*/
    @GET("qihooApi/v4")
    fun fetchQihooNews(
        @Query("lsn") lsn: String?,
        @Query("appVer") appVer: String?,
        @Query("pid") pid: String?,
        @Query("cha") cha: String?,
        @Query("appid") appid: String?
    ): Deferred<HttpResponseWarp<List<News>>>
}
