/*
 * Declares two calls on a second service. A GET sends the given token in an HTTP header named
 * token rather than in the query. A POST has the map serialised into the request body by the
 * configured converter. Both return Flowables of BaseResponse with a typed payload.
 */
package com.bellenia.digkey.model.service

import com.bellenia.digkey.model.bean.drivingcloud.Content
import com.bellenia.digkey.model.bean.response.BaseResponse
import com.bellenia.digkey.model.bean.response.DkTokenResponse
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface DigKeyTokenRefreshService {
    /**
     * 获取刷新用的token
     * 请求头
     * token为 秘钥生成时的token
     *
     */
    @GET("api/dk/getToken")
    fun refreshDkToken(@Header("token") token: String): Flowable<BaseResponse<DkTokenResponse>>


    @POST("api/dk/operationDK")
    fun operationDk(@Body map: Map<String, String>): Flowable<BaseResponse<Content>>

}
