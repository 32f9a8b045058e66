/*
 * Retrofit interface for shared endpoints. Dictionary and common-problem lookups take an integer
 * type, and the two HTML pages come back as untyped Flowable<Any> without the BaseResponse
 * wrapper. Feedback, message and settle-in calls POST their request object as the body. Each
 * method returns an RxJava Flowable, and Retrofit sends the request only when it is subscribed.
 */
package com.bellenia.motormerchant.model.api.service

import com.bellenia.digkey.model.bean.response.BaseResponse
import com.bellenia.motormerchant.config.Urls
import com.bellenia.motormerchant.model.bean.request.FeedbackSubmitRequest
import com.bellenia.motormerchant.model.bean.request.SettleInApplyRequest
import com.bellenia.motormerchant.model.bean.response.MerchantCityListResponse
import com.bellenia.motormerchant.model.bean.request.SendMessageRequest
import com.bellenia.motormerchant.model.bean.response.CommonProblemResponse
import com.bellenia.motormerchant.model.bean.response.DictResponse

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/*通用接口*/
interface CommonService {

    //字典
    @GET("api/dict/get")
    fun getDict(@Query("type") type: Int): Flowable<BaseResponse<List<DictResponse>>>

    //平台介绍文章
    @GET("api/html/about")
    fun aboutHtml(): Flowable<Any>

    //常见问题列表
    @GET("api/commonProblem/list")
    fun commonProblem(@Query("type") type: Int): Flowable<BaseResponse<List<CommonProblemResponse>>>

    //联系我们
    @GET("api/html/contactManage")
    fun contactHtml(): Flowable<Any>

    //提交意见反馈
    @POST("api/feedback/submit")
    fun feedbackSubmit(@Body request: FeedbackSubmitRequest): Flowable<BaseResponse<Any>>

    /**
     * @Description    发送消息
     */
    @POST("api/message/sendMessage")
    fun sendMessage(@Body request: SendMessageRequest): Flowable<BaseResponse<Any>>

    /**
     * The path comes from a Urls constant rather than a literal, so it must stay a compile-time
     * const to be allowed inside the annotation.
     */
    @POST(Urls.SETTLE_IN_APPLY)
    fun settleInApply(@Body request: SettleInApplyRequest): Flowable<BaseResponse<Any>>

    /**
     * Returns a single MerchantCityListResponse inside BaseResponse, not a list.
     */
    @GET(Urls.CITY_LIST)
    fun cityList(): Flowable<BaseResponse<MerchantCityListResponse>>
}
