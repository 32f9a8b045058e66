/*
 * Forwards shared lookups to CommonService: common problems, dictionary entries, feedback,
 * messages, merchant settle-in applications and the city list. Each method hands its arguments or
 * request object straight to the service and passes the call through netToMain, so callers receive
 * the Flowable that the service defines.
 */
package com.bellenia.motormerchant.model.api

import com.bellenia.digkey.model.api.BaseApi
import com.bellenia.digkey.model.api.netToMain
import com.bellenia.digkey.model.bean.response.BaseResponse
import com.bellenia.motormerchant.model.api.service.CommonService
import com.bellenia.motormerchant.model.bean.request.FeedbackSubmitRequest
import com.bellenia.motormerchant.model.bean.request.SendMessageRequest
import com.bellenia.motormerchant.model.bean.request.SettleInApplyRequest
import com.bellenia.motormerchant.model.bean.response.CommonProblemResponse
import com.bellenia.motormerchant.model.bean.response.DictResponse
import io.reactivex.Flowable
import javax.inject.Inject
import retrofit2.Retrofit

class CommonApi @Inject constructor(retrofit: Retrofit) : BaseApi<CommonService>(retrofit) {

    /**
     * 常见问题
     */
    fun commonProblem(type: Int = 2): Flowable<BaseResponse<List<CommonProblemResponse>>> =
        service.commonProblem(type).netToMain()

    /**
     * 获取字典
     */
    fun getDict(type: Int): Flowable<BaseResponse<List<DictResponse>>> =
        service.getDict(type).netToMain()

    /**
     *问题反馈
     */
    fun feedbackSubmit(request: FeedbackSubmitRequest) =
        service.feedbackSubmit(request).netToMain()

    /**
     * 发送消息
     */
    fun sendMessage(request: SendMessageRequest) = service.sendMessage(request).netToMain()

    /**
     * 商家入驻申请
     */
    fun settleInApply(request: SettleInApplyRequest) = service.settleInApply(request).netToMain()

    /**
     * 入驻城市
     */
    fun cityList() = service.cityList().netToMain()
}
