/*
 * Builds the app's shared networking stack for Dagger: one OkHttpClient, a fixed-thread scheduler
 * and two Retrofit instances, one per base URL. Requests pass through the interceptors in order. A
 * header interceptor picks a token by URL prefix, DkTokenInterceptor fetches or refreshes the DK
 * token before DigKey calls, logging runs on the network side, and a last network interceptor
 * turns HTTP errors and a body code of 100 into exceptions. CacheManager holds the tokens and the
 * DK expiry time: refreshDkToken writes them and the interceptors read them.
 */
package com.bellenia.digkey.model.dagger

import android.annotation.SuppressLint
import android.text.TextUtils
import com.bellenia.digkey.Constant
import com.bellenia.digkey.exception.NetException
import com.bellenia.digkey.exception.ResponseException
import com.bellenia.digkey.model.api.DigKeyTokenRefreshApi
import com.bellenia.digkey.model.bean.response.BaseResponse
import com.bellenia.digkey.model.cache.CacheManager
import com.bellenia.digkey.model.convert.MyGsonConverterFactory
import com.bellenia.digkey.model.convert.SynchronousCallAdapterFactory
import com.bellenia.digkey.utils.OkHttpLogger
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetModule {

    /**
     * Used both for the thread count behind net and for the idle connection limit of the client's
     * pool.
     */
    const val THREAD_COUNT = 8
    /**
     * Both Retrofit builders pass this scheduler to RxJava2CallAdapterFactory, so Rx calls from
     * either API are subscribed on these threads.
     */
    val net: Scheduler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Schedulers.from(Executors.newFixedThreadPool(THREAD_COUNT))
    }

    val okHttpClient: OkHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val loggingInterceptor = HttpLoggingInterceptor(OkHttpLogger("CSM-OkHttp")).also {
            it.level = HttpLoggingInterceptor.Level.BODY
            it.redactHeader("token")
        }
        OkHttpClient.Builder()
                .connectionPool(ConnectionPool(THREAD_COUNT, 10, TimeUnit.MINUTES))
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(object : Interceptor {
                    // Runs first among application interceptors. It sends the main token for the
                    // main base URL, the DK token for the DigKey base URL and an empty value for
                    // any other URL.
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val url = chain.request().url.toString()
                        val builder = chain.request().newBuilder()
                        builder.addHeader("token", when {
                            url.startsWith(Constant.Urls.BASE_URL) ->
                                CacheManager.userToken.get()
                            url.startsWith(Constant.DigKeyUrls.BASE_URL) ->
                                CacheManager.dkUserToken.get()
                            else -> ""
                        })
                        return chain.proceed(builder.build())
                    }
                })
                .addInterceptor(DkTokenInterceptor())
                .addNetworkInterceptor(loggingInterceptor)
                .addNetworkInterceptor(object : Interceptor {
                    // Runs inside the logging interceptor, closest to the network. A status of 400
                    // or more throws NetException, a 2xx body whose top-level code is 100 is
                    // posted to the authInvalid bus and thrown as ResponseException, and 3xx
                    // responses pass through unchanged.
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val proceed = chain.proceed(chain.request())
                        if (proceed.code >= 400) {
                            throw NetException(proceed)
                        } else if (proceed.isSuccessful) {
                            val string = proceed.body?.string()
                            // A 2xx body must parse as a JSON object; any other body makes this
                            // line throw out of the chain.
                            val json = JsonParser.parseString(string).asJsonObject
                            if (json.has("code") && json["code"].asInt == 100) {
                                LiveEventBus.get<Response>("authInvalid").post(proceed)
                                throw ResponseException(BaseResponse<Unit>(json["code"].asInt, "登录已过期，请重新登录", Unit))
                            }
                            // The body has been consumed, so it is rebuilt from the read string
                            return proceed.newBuilder()
                                    .body(string!!.toResponseBody(proceed.body!!.contentType()))
                                    .build()
                        }
                        return proceed
                    }
                }).build()
    }

    private val okHttpClientWithoutInterceptor: OkHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        okHttpClient.newBuilder().let {
            it.interceptors().clear()
            it.build()
        }
    }

    /**
     * Main API client with the project's own Gson converter; refreshDkToken also builds its API on
     * this instance.
     */
    private val retrofit: Retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Retrofit.Builder()
                .baseUrl(Constant.Urls.BASE_URL)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(net))
                .addCallAdapterFactory(SynchronousCallAdapterFactory.create())
                .addConverterFactory(MyGsonConverterFactory.create())
                .build()
    }

    /**
     * Shares okHttpClient with the main client, so its requests get the DK token because of their
     * URL prefix, not because of the client.
     */
    private val retrofitDigKey: Retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Retrofit.Builder()
            .baseUrl(Constant.DigKeyUrls.BASE_URL)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(net))
            .addCallAdapterFactory(SynchronousCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Expire time strings from the refresh response are parsed with this pattern. OkHttp threads
     * share it, so it is used under its own lock.
     */
    @SuppressLint("SimpleDateFormat")
    private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /**
     * Makes sure a usable DK token exists before any request to the DigKey base URL. It skips all
     * work when no main user token is cached, because the refresh call is sent with that token.
     */
    class DkTokenInterceptor : Interceptor {

        lateinit var api: DigKeyTokenRefreshApi

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            if (TextUtils.isEmpty(CacheManager.userToken.get())
                || !request.url.toString().startsWith(Constant.DigKeyUrls.BASE_URL)) {
                return chain.proceed(request)
            } else {
                // Refresh unless a DK token exists that stays valid for at least 30 more seconds
                var shouldRefresh = true
                if (!TextUtils.isEmpty(CacheManager.dkUserToken.get())) {
                    try {
                        val now = Date()
                        // Example: an expiry of 12:00:40 checked at 12:00:15 leaves 25000 ms,
                        // which is under 30000, so a refresh follows. An expiry already past also
                        // refreshes, and a parse failure is caught and leaves shouldRefresh true.
                        val expireTime = synchronized(sdf) { sdf.parse(CacheManager.dkUserTokenExpireTime.get()) }
                        if (now.time <= expireTime!!.time
                            && expireTime.time - now.time >= 30000) {
                            shouldRefresh = false
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                if (shouldRefresh) {
                    // If the refresh fails or is unsuccessful, the result is null and the request
                    // goes out at the end with the header the first interceptor set.
                    val token = try { refreshDkToken() } catch (e: Exception) { e.printStackTrace(); null }
                    if (token != null) {
                        Logger.i("${if (TextUtils.isEmpty(CacheManager.dkUserToken.get())) "获取" else "刷新"}" +
                                "DKToken")
                        // header() replaces the value added by the first interceptor, so only the
                        // fresh token is sent.
                        return chain.proceed(request.newBuilder().header("token", token).build())
                    }
                }
            }
            return chain.proceed(request)
        }

        // Blocks the calling OkHttp thread in blockingFirst until the refresh answers. On success
        // it stores the token and expiry string for the next 30-second check. Otherwise it stores
        // nothing and returns null.
        fun refreshDkToken(): String? {
            if (!this::api.isInitialized) {
                api = DigKeyTokenRefreshApi(provideRetrofit())
            }
            val observable = api.refreshDkToken(CacheManager.userToken.get()).blockingFirst()
            return when {
                observable.success -> {
                    CacheManager.dkUserToken.put(observable.data.token)
                    CacheManager.dkUserTokenExpireTime.put(observable.data.expireTime)
                    observable.data.token
                }
                else -> {
                    Logger.e("同步获取dk token为空")
                    null
                }
            }
        }
    }

    @Provides
    fun provideRetrofit() = retrofit

    /**
     * The dk name tells Dagger this Retrofit apart from the unnamed one of the same type.
     */
    @Provides
    @Named("dk")
    fun provideRetrofitDigKey() = retrofitDigKey
}
