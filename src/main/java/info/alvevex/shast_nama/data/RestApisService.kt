/*
 * Declares the server's endpoints as suspend Retrofit calls; every call is a POST relative to the
 * base URL built in BaseApp, and each wraps its payload in BaseNetworkModel inside a Response so
 * callers can check the HTTP status before reading the body. Path segments are filled from the
 * @Path arguments, and search alone sends a form-encoded field.
 */
package info.alvevex.shast_nama.data

import info.alvevex.shast_nama.data.models.ArticlesResponse
import info.alvevex.shast_nama.data.models.BaseNetworkModel
import info.alvevex.shast_nama.data.models.DetailResponse
import info.alvevex.shast_nama.data.models.Genre
import info.alvevex.shast_nama.data.models.LoginCheckResponse
import info.alvevex.shast_nama.data.models.MainResponse
import info.alvevex.shast_nama.data.models.MovieStreamResponse
import info.alvevex.shast_nama.data.models.PaginatePost
import info.alvevex.shast_nama.data.models.PostCommentsResponse
import info.alvevex.shast_nama.data.models.SearchResponse
import info.alvevex.shast_nama.data.models.SeriesStreamResponse
import info.alvevex.shast_nama.data.models.TvCodeResponse
import info.alvevex.shast_nama.data.models.UserResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface RestApisService {

    @POST("genres")
    suspend fun getGenre(): Response<BaseNetworkModel<List<Genre>?>>

    @POST("main/streamonly/yes")
    suspend fun getMain(): Response<BaseNetworkModel<MainResponse?>>

    /**
     * For genre action and pageNumber 2 the request path becomes
     * list/type/genre/value/action/page/2/streamonly/yes.
     */
    @POST("list/type/genre/value/{genre_value}/page/{page_number}/streamonly/yes")
    suspend fun genreList(
        @Path("genre_value") genre: String,
        @Path("page_number") pageNumber: Int
    ): Response<BaseNetworkModel<PaginatePost?>>

    @POST("single/id/{id}/streamonly/yes")
    suspend fun getSingle(@Path("id") id: Long): Response<BaseNetworkModel<DetailResponse?>>

    @POST("user")
    suspend fun getUser(): Response<BaseNetworkModel<UserResponse?>>

    /**
     * getMovieStream and getSeriesStream hit the same path; which response type Gson parses into
     * depends only on which method the caller picks for the id.
     */
    @POST("stream/id/{id}")
    suspend fun getMovieStream(@Path("id") id: Long): Response<BaseNetworkModel<MovieStreamResponse?>>

    @POST("stream/id/{id}")
    suspend fun getSeriesStream(@Path("id") id: Long): Response<BaseNetworkModel<SeriesStreamResponse?>>

    @POST("mylist/group/watchlist/page/{page_number}/streamonly/yes")
    suspend fun watchList(
        @Path("page_number") pageNumber: Int
    ): Response<BaseNetworkModel<PaginatePost?>>

    @POST("tvcode")
    suspend fun getTvCode(): Response<BaseNetworkModel<TvCodeResponse?>>

    /**
     * Unlike the other calls, the payload type here is not declared nullable.
     */
    @POST("tvlogin/code/{code}")
    suspend fun loginCheck(@Path("code") code: String): Response<BaseNetworkModel<LoginCheckResponse>>

    @FormUrlEncoded
    @POST("search/orderby/favorite/order/desc")
    suspend fun search(
        @Field("query") query: String
    ): Response<BaseNetworkModel<SearchResponse?>>

    @POST("comment/id/{id}/page/{page_number}")
    suspend fun getComments(
        @Path("id") id: Long,
        @Path("page_number") pageNumber: Long
    ): Response<BaseNetworkModel<PostCommentsResponse?>>

    @POST("article/type/news")
    suspend fun getArticles(): Response<BaseNetworkModel<ArticlesResponse?>>
}
