/*
 * Wraps DigKey token refresh and two DigKey operations over a Retrofit service supplied by
 * BaseApi. Register and deregister pack their arguments into one string map, adding the cached DK
 * user token, a target URL and a type code, then send it all through the single operationDk
 * endpoint.
 */
package com.bellenia.digkey.model.api

import com.bellenia.digkey.Constant
import com.bellenia.digkey.model.bean.drivingcloud.Content
import com.bellenia.digkey.model.bean.response.BaseResponse
import com.bellenia.digkey.model.bean.response.DkTokenResponse
import com.bellenia.digkey.model.cache.CacheManager
import com.bellenia.digkey.model.service.DigKeyTokenRefreshService

import io.reactivex.Flowable

import java.util.HashMap

import javax.inject.Inject

import retrofit2.Retrofit

class DigKeyTokenRefreshApi @Inject constructor(retrofit: Retrofit) : BaseApi<DigKeyTokenRefreshService>(retrofit) {

    /**
     * Returns the service Flowable without netToMain, so thread scheduling is left to the caller.
     */
    fun refreshDkToken(token: String): Flowable<BaseResponse<DkTokenResponse>> {
        return service.refreshDkToken(token)
    }

    // DigKey 注册认证
    fun registerDigKey(pubKey: String, uuid: String, version: String, token: String, message: String, userId: String, ): Flowable<BaseResponse<Content>> {
        val map = HashMap<String, String>()
        map["pubKey"] = pubKey
        map["uuid"] = uuid
        map["version"] = version
        map["token"] = token
        map["message"] = message
        map["userId"] = userId
        // Reads the cached DK user token when each call is made.
        map["dkToken"] = CacheManager.dkUserToken.get()
        map["dkFlag"] = Constant.ParamsConst.DID
        map["url"] = Constant.DigKeyUrls.BASE_URL + "user/open/apply"
        // Type "1" marks registration; deregistration sends "2" to the same endpoint.
        map["type"] = "1"
        return service.operationDk(map).netToMain()
    }
    // DigKey 注销认证
    fun deRegisterDigKey(version: String, token: String, message: String, userId: String, did: String, authType: Int, op: String, update: Boolean = false): Flowable<BaseResponse<Content>> {
        val map = HashMap<String, String>()
        map["version"] = version
        map["token"] = token
        map["message"] = message
        map["userId"] = userId
        map["did"] = did
        // The map holds only strings, so authType 3 becomes "3" and update false becomes "false".
        map["auth_type"] = authType.toString()
        map["op"] = op
        map["update"] = update.toString()
        map["dkToken"] = CacheManager.dkUserToken.get()
        // dkFlag here is the caller's did, while registration uses Constant.ParamsConst.DID.
        map["dkFlag"] = did
        map["url"] = Constant.DigKeyUrls.BASE_URL + "user/close/delete"
        map["type"] = "2"
        return service.operationDk(map).netToMain()
    }
}
