/*
 * Wraps the account endpoints of UserService: login and logout, profile reads and updates,
 * real-name checks, captcha and password changes, and the message inbox with its notification
 * setting. Most methods pass their arguments straight to the service, while uploadImage and ocr
 * first wrap local files as multipart form-data parts. Every result goes through netToMain, so
 * callers get Flowable streams of BaseResponse wherever the type is declared.
 */
package com.bellenia.motormerchant.model.api

import com.bellenia.digkey.model.api.BaseApi
import com.bellenia.digkey.model.api.netToMain
import com.bellenia.digkey.model.bean.response.BaseResponse
import com.bellenia.motormerchant.model.api.service.UserService
import com.bellenia.motormerchant.model.bean.request.CertificationRequest
import com.bellenia.motormerchant.model.bean.request.LoginRequest
import com.bellenia.motormerchant.model.bean.request.MessageDeleteRequest
import com.bellenia.motormerchant.model.bean.request.ModifyPasswordRequest
import com.bellenia.motormerchant.model.bean.request.UserInfoUpdateRequest
import com.bellenia.motormerchant.model.bean.response.IDCardOcrResponse
import com.bellenia.motormerchant.model.bean.response.LoginResponse
import com.bellenia.motormerchant.model.bean.response.UserInfoResponse
import io.reactivex.Flowable
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit

class UserApi @Inject constructor(retrofit: Retrofit) : BaseApi<UserService>(retrofit) {

    fun login(request: LoginRequest): Flowable<BaseResponse<LoginResponse>> =
        service.login(request).netToMain()

    fun logout(): Flowable<BaseResponse<Any>> = service.logout().netToMain()

    fun checkAccount(): Flowable<BaseResponse<Boolean>> = service.checkAccount().netToMain()

    fun getInfo(): Flowable<BaseResponse<UserInfoResponse>> = service.getInfo().netToMain()

    fun updateUserInfo(request: UserInfoUpdateRequest): Flowable<BaseResponse<Any>> =
        service.updateUserInfo(request).netToMain()

    /**
     * 上传图片
     * @param file 图片
     */
    fun uploadImage(file: File): Flowable<BaseResponse<String>> {
        // OkHttp reads the file only when the body is written, so the file must still exist and be
        // readable when the request runs, not just when this method is called.
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The server receives one part named image, with the local file name as its filename.
        val part = MultipartBody.Part.createFormData("image", file.name, requestBody)
        return service.uploadImage(part).netToMain()
    }

    /**
     * 身份证识别
     *@param face 身份证人像面
     *@param back 身份证背面
     */
    fun ocr(face: File, back: File): Flowable<BaseResponse<IDCardOcrResponse>> {
        val requestFaceBody = face.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // Both images go in one multipart request as parts named face and back, and each part uses
        // its own file name.
        val partFace = MultipartBody.Part.createFormData("face", face.name, requestFaceBody)
        val requestBackBody = back.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val partBack = MultipartBody.Part.createFormData("back", back.name, requestBackBody)
        // commonOrc receives the face part first and the back part second.
        return service.commonOrc(partFace, partBack).netToMain()
    }

    /**
     * 实名认证
     */
    fun certification(request: CertificationRequest) = service.certification(request).netToMain()

    /**
     * 获取短信验证码
     */
    fun getCaptcha(mobile: String) = service.getCaptcha(mobile).netToMain()

    fun modifyPassword(request: ModifyPasswordRequest) =
        service.modifyPassword(request).netToMain()

    /**
     * Arguments are forwarded in the order type, page size, page.
     */
    fun messageList(type: Int, pageSize: Int, page: Int) =
        service.messageList(type, pageSize, page).netToMain()

    fun messageDetails(id: String) =
        service.messageDetails(id).netToMain()

    fun messageUnreadCount() = service.messageUnreadCount().netToMain()

    fun messageDelete(request: MessageDeleteRequest) =
        service.messageDelete(request).netToMain()

    /**
     * 是否通知
     */
    fun messageSendFlag(sendFlag: Boolean, registrationId: String) =
        service.messageSendFlag(sendFlag, registrationId).netToMain()

}
