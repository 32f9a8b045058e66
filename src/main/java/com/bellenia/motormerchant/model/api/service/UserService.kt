/*
 * Retrofit interface for account-level calls: login, profile fetch and update, captcha and
 * password change, message list, detail, delete and unread count, push toggling, logout, image
 * upload and identity certification. The image calls are multipart, each image being one
 * MultipartBody.Part. commonOrc sends the front and back images together and gets one
 * IDCardOcrResponse. uploadImage returns a String inside BaseResponse. Most calls use relative
 * paths, so they are resolved under the base URL.
 */
package com.bellenia.motormerchant.model.api.service

import com.bellenia.digkey.model.bean.response.BaseResponse
import com.bellenia.motormerchant.model.bean.request.CertificationRequest
import com.bellenia.motormerchant.model.bean.request.LoginRequest
import com.bellenia.motormerchant.model.bean.request.MessageDeleteRequest
import com.bellenia.motormerchant.model.bean.request.ModifyPasswordRequest
import com.bellenia.motormerchant.model.bean.request.UserInfoUpdateRequest
import com.bellenia.motormerchant.model.bean.response.BasePage
import com.bellenia.motormerchant.model.bean.response.IDCardOcrResponse
import com.bellenia.motormerchant.model.bean.response.LoginResponse
import com.bellenia.motormerchant.model.bean.response.MessageListBean
import com.bellenia.motormerchant.model.bean.response.MessageUnreadCountResponse
import com.bellenia.motormerchant.model.bean.response.UserInfoResponse

import io.reactivex.Flowable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * messageList sends pageSize as "limit" and page as "pageIndex", so swapping the arguments
 * silently changes paging. messageUnreadCount's path starts with a slash, so Retrofit resolves it
 * from the host root and drops any path segment in the base URL. messageSendFlag sends the Boolean
 * as a query string together with the push registrationId.
 */
interface UserService {
    //登录
    @POST("api/business/login")
    fun login(@Body request: LoginRequest): Flowable<BaseResponse<LoginResponse>>

    /**
     * 获取用户信息
     */
    @GET("api/getInfo")
    fun getInfo(): Flowable<BaseResponse<UserInfoResponse>>

    /**
     * @Description    获取验证码
     */
    @GET("api/getCaptcha")
    fun getCaptcha(@Query("mobile") mobile: String): Flowable<BaseResponse<Any>>

    /**
     * @Description    修改密码
     */
    @POST("api/business/modifyPassword")
    fun modifyPassword(@Body request: ModifyPasswordRequest): Flowable<BaseResponse<Any>>

    //车端APP消息列表
    @GET("api/message/list")
    fun messageList(
            @Query("type") type: Int,
            @Query("limit") pageSize: Int,
            @Query("pageIndex") page: Int
    ): Flowable<BaseResponse<BasePage<MessageListBean>>>

    //GET /api/message/detail
    @GET("api/message/detail")
    fun messageDetails(@Query("id") id: String): Flowable<BaseResponse<MessageListBean>>

    //POST /api/message/del
    @POST("api/message/del")
    fun messageDelete(@Body request: MessageDeleteRequest): Flowable<BaseResponse<Any>>

    //接口-手机端未读消息数
    @GET("/api/message/unreadCnt")
    fun messageUnreadCount(): Flowable<BaseResponse<MessageUnreadCountResponse>>

    //车端APP推送消息
    @GET("api/message/sendFlag")
    fun messageSendFlag(
            @Query("sendFlag") sendFlag: Boolean,
            @Query("registrationId") registrationId: String
    ): Flowable<BaseResponse<Any>>

    /**
     * 退出登录
     */
    @GET("api/message/logoutPush")
    fun logout(): Flowable<BaseResponse<Any>>

    /**
     * 更新用户信息
     */
    @POST("api/business/updateInfo")
    fun updateUserInfo(@Body request: UserInfoUpdateRequest): Flowable<BaseResponse<Any>>

    /**
     * 图片上传
     */
    @POST("api/common/upload")
    @Multipart
    fun uploadImage(@Part image: MultipartBody.Part): Flowable<BaseResponse<String>>

    /**
     * 检查账号
     */
    @GET("api/dk/checkAccount")
    fun checkAccount(): Flowable<BaseResponse<Boolean>>

    // 实名认证
    @POST("api/certification")
    fun certification(@Body request: CertificationRequest): Flowable<BaseResponse<Any>>

    // 身份证正反面识别
    @Multipart
    @POST("api/common/orc")
    fun commonOrc(@Part face: MultipartBody.Part, @Part back: MultipartBody.Part): Flowable<BaseResponse<IDCardOcrResponse>>
}
