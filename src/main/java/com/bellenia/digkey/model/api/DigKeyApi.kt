package com.bellenia.digkey.model.api

import com.bellenia.digkey.model.bean.response.DKResponse
import com.bellenia.digkey.model.service.DigKeyService
import com.google.gson.JsonObject

import io.reactivex.Flowable

import java.util.UUID

import javax.inject.Inject
import javax.inject.Named

import retrofit2.Retrofit

/**
 * Every method here forwards its arguments unchanged to the matching DigKeyService call and wraps
 * the result with netToMain. This class takes the Retrofit qualified as "dk", while
 * DigKeyTokenRefreshApi takes the unqualified one. Several defaults sit before required
 * parameters: sn in sendCommand, op in both Verify calls, and update in
 * updateSharedDigKeyTimeVerify. A caller who wants the default must pass the later arguments by
 * name, because positional calls cannot skip a parameter. sendCommand builds a new random UUID as
 * sn on each call unless one is passed, so two calls never share an sn by default. The defaults
 * sent when a caller omits them are cert_encode "UTF-8" in registerDigKeyInit, version "2.0" in
 * the update calls, op "Auth" and update false. Most streams emit DKResponse; checkDeviceStatus
 * emits a raw JsonObject, so its fields are read without a typed bean.
 */
class DigKeyApi @Inject constructor(@Named("dk") retrofit: Retrofit) : BaseApi<DigKeyService>(retrofit) {

    /**
     * authType, userId and did are passed in the same order the service declares them. Other
     * methods reorder parameters between the Init and Verify steps, for example DKeyId first in
     * updateDigKeyStatusInit but exclusive first in updateSharedDigKeyTimeVerify. Check each
     * signature instead of copying argument order between calls.
     */
    fun checkDigKeyIsRegistered(authType: Int, userId: String, did: String): Flowable<DKResponse> = service.checkDigKeyIsRegistered(authType, userId, did).netToMain()

    // DigKey 注册初始化
    fun registerDigKeyInit(userId: String, did: String, authType: Int, version: String, cert_encode: String = "UTF-8"): Flowable<DKResponse> = service.registerDigKeyInit(userId, did, authType, version, cert_encode).netToMain()

    // DigKey 注册认证
    fun registerDigKey(pubKey: String, uuid: String, version: String, token: String, message: String, userId: String): Flowable<DKResponse> = service.registerDigKey(pubKey, uuid, version, token, message, userId).netToMain()

    // DigKey 注销初始化
    fun deRegisterDigKeyInit(userId: String, did: String, authType: Int, version: String, token: String): Flowable<DKResponse> = service.deRegisterDigKeyInit(userId, did, authType, version, token).netToMain()

    // DigKey 注销认证
    fun deRegisterDigKey(version: String, token: String, message: String, userId: String, did: String, authType: Int, op: String, update: Boolean = false): Flowable<DKResponse> = service.deRegisterDigKey(version, token, message, userId, did, authType, op, update).netToMain()

    //检查DigKey是否分享
    fun checkDigKeyShare(userId: String, deviceId: String): Flowable<DKResponse> = service.checkDigKeyShare(userId, deviceId).netToMain()

    //初始化分享DigKey
    fun digKeyShareInit(DKeyId: String, sharedId: String, userId: String, auth_type: Int, did: String, version: String, token: String, validTo: Long, keyType: Int, exclusive: Int, times: Int, permission: String): Flowable<DKResponse> = service.digKeyShareInit(DKeyId, sharedId, userId, auth_type, did, version, token, validTo, keyType, exclusive, times, permission).netToMain()

    //分享DigKey
    fun digKeyShare(reqId: String, sharedId: String, userId: String, token: String, message: String, version: String): Flowable<DKResponse> = service.digKeyShare(reqId, sharedId, userId, token, message, version).netToMain()

    //设备状态查询
    fun checkDeviceStatus(userId: String, deviceId: String): Flowable<JsonObject> = service.checkDeviceStatus(userId, deviceId).netToMain()

    //注册时DigKey申购
    fun digKeyApply(userId: String, deviceId: String, numberPlates: String, templateId: String, flag: Boolean = false): Flowable<DKResponse> = service.digKeyApply(userId, deviceId, numberPlates, templateId, flag).netToMain()

    //根据設備ID获取DigKey列表
    fun getDigKeyListByDeviceId(userId: String, deviceId: String, isShared: Boolean = false): Flowable<DKResponse> = service.getDigKeyListByDeviceId(userId, deviceId, isShared).netToMain()

    // DigKey 获取消息(通过该引征获取指定的消息)
    fun getMsg(DKeyId: String, did: String, userId: String, auth_type: Int, version: String, deviceId: String, msg: String, token: String): Flowable<DKResponse> = service.getMsg(DKeyId, did, userId, auth_type, version, deviceId, msg, token).netToMain()

    // DigKey 推送消息
    fun pushMsg(DKey: String, message: String, userId: String, version: String, token: String, deviceId: String): Flowable<DKResponse> = service.pushMsg(DKey, message, userId, version, token, deviceId).netToMain()

    //APP解密
    fun pushAppMsg(DKeyId: String, message: String, userId: String, version: String, token: String, deviceId: String, cipherText: String): Flowable<DKResponse> = service.pushAppMsg(DKeyId, message, userId, version, token, deviceId, cipherText).netToMain()

    //命令发送
    fun sendCommand(userId: String, secretMsg: String, deviceId: String, sn: String = UUID.randomUUID().toString(), DKeyId: String, cmd: String): Flowable<DKResponse> = service.sendCommand(userId, secretMsg, deviceId, sn, DKeyId, cmd).netToMain()

    /**
     * 更新key状态
     * @param auth_type Int,
     * @param did String?,
     * @param DKeyId String?,
     * @param status String?,
     * @param token String?,
     * @param userId String?,
     * @param version String?
     */
    fun updateDigKeyStatusInit(
            DKeyId: String,
            auth_type: Int,
            did: String,
            status: String,
            token: String,
            userId: String,
            version: String = "2.0"): Flowable<DKResponse> = service.updateDigKeyStatusInit(DKeyId, auth_type, did, status, token, userId, version).netToMain()

    /**
     * 更新key状态
     * @param DKeyId String?,
     * @param op String?,
     * @param message String?,
     * @param status String?,
     * @param token String?,
     * @param userId String?,
     * @param update Boolean?,
     * @param version String?
     */
    fun updateDigKeyStatusVerify(
            DKeyId: String,
            message: String,
            op: String = "Auth",
            status: String,
            token: String,
            userId: String,
            update: Boolean = false,
            version: String = "2.0"): Flowable<DKResponse> = service.updateDigKeyStatusVerify(DKeyId, message, op, status, token, userId, update, version).netToMain()

    /**
     * 更新已分享
     * @param DKeyId String?,
     * @param auth_type Int?,
     * @param did String?,
     * @param exclusive Int?,
     * @param keyType Int?,
     * @param permission String?,
     * @param sharedId String?,
     * @param times Int?,
     * @param token String?,
     * @param userId String?,
     * @param validFrom Long?,
     * @param validTo Long?,
     * @param version String?
     */
    fun updateSharedDigKeyTimeInit(
            DKeyId: String,
            auth_type: Int,
            did: String,
            exclusive: Int,
            keyType: Int,
            permission: String,
            sharedId: String,
            times: Int,
            token: String,
            userId: String,
            validFrom: Long,
            validTo: Long,
            version: String = "2.0"): Flowable<DKResponse> = service.updateSharedDigKeyTimeInit(DKeyId, auth_type, did, exclusive, keyType, permission, sharedId, times, token, userId, validFrom, validTo, version).netToMain()

    /**
     * 更新已分享
     * @param exclusive Int?,
     * @param keyType Int?,
     * @param message String?, 认证因子
     * @param op String?,
     * @param permission String?, 权限
     * @param shareDKeyId String?, 分享的DigKey ID
     * @param sharedId String?,
     * @param times Int?, 可用次数
     * @param token String?,
     * @param update Boolean?, 是否更新
     * @param userId String?,
     * @param validFrom Long?,
     * @param validTo Long?, 有效期
     * @param version String?
     */
    fun updateSharedDigKeyTimeVerify(
            exclusive: Int,
            keyType: Int,
            message: String,
            op: String = "Auth",
            permission: String,
            shareDKeyId: String,
            sharedId: String,
            times: Int,
            token: String,
            update: Boolean = false,
            userId: String,
            validFrom: Long,
            validTo: Long,
            version: String = "2.0"): Flowable<DKResponse> = service.updateSharedDigKeyTimeVerify(exclusive, keyType, message, op, permission, shareDKeyId, sharedId, times, token, update, userId, validFrom, validTo, version).netToMain()
}
