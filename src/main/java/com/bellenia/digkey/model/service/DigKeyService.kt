/*
 * Declares the Retrofit GET endpoints of the digital-key backend. Each argument is sent as a URL
 * query parameter under the exact, case-sensitive key in its @Query annotation, and each call
 * returns an RxJava Flowable, parsed into DKResponse for every method but checkDeviceStatus.
 * Several operations come as an init step and a second step: apply_init then apply, delete_init
 * then delete, and the updateStatus, updateSharedDKey and shareDKey pairs. The second step takes
 * token and message values that, by the parameter notes, come from the first, so the init call has
 * to complete first. The paths have no leading slash, so Retrofit resolves them against the base
 * URL's own path.
 */
package com.bellenia.digkey.model.service

import com.bellenia.digkey.model.bean.response.DKResponse
import com.google.gson.JsonObject
import io.reactivex.Flowable
import java.util.UUID
import retrofit2.http.GET
import retrofit2.http.Query

interface DigKeyService {

    /**
     * None of the six parameters has a default, so every value must be given; the query string
     * follows parameter order, starting with pubKey and then uuid.
     */
    @GET("user/open/apply")
    fun registerDigKey(
        @Query("pubKey") pubKey: String, //公钥
        @Query("uuid") uuid: String, //设备唯一标识
        @Query("version") version: String, //版本，与applyinit对应
        @Query("token") token: String,//token，同applyinit 返回
        @Query("message") message: String, //流水号，同applyinit 返回
        @Query("userId") userId: String //用户id
    ): Flowable<DKResponse>

    /**
     * The cert_encode default is filled in by Kotlin before Retrofit's proxy sees the call, so the
     * request always carries cert_encode=UTF-8 even when callers leave it out.
     */
    @GET("user/open/apply_init")
    fun registerDigKeyInit(
        @Query("userId") userId: String, //申请人账号用户ID
        @Query("did") did: String, //数字钥匙设备號
        @Query("auth_type") authType: Int, //检索匹配策略，来自于scanCode 接口返回值 auth_type
        @Query("version") version: String, //版本号
        @Query("cert_encode") certEncode: String = "UTF-8"  //编码格式为“UTF-8”
    ): Flowable<DKResponse>


    /**
     * update defaults to false and is sent as the text "false". op has no default here, unlike the
     * verify calls below that default it to "Auth".
     */
    @GET("user/close/delete")
    fun deRegisterDigKey(
        @Query("version") version: String,
        @Query("token") token: String,
        @Query("message") message: String,
        @Query("userId") userId: String,
        @Query("did") did: String,
        @Query("auth_type") authType: Int,
        @Query("op") op: String,
        @Query("update") update:Boolean = false
    ): Flowable<DKResponse>



    /**
     * Unlike registerDigKeyInit, this init step already needs a token argument.
     */
    @GET("user/close/delete_init")
    fun deRegisterDigKeyInit(
        @Query("userId") userId: String,
        @Query("did") did: String,
        @Query("auth_type") authType: Int,
        @Query("version") version: String,
        @Query("token") token: String
    ): Flowable<DKResponse>



    /**
     * The Kotlin name excludesSharedDigKey is sent under the key isShared, and leaving it out
     * sends isShared=false.
     */
    @GET("dkey/listAllByDeviceId")
    fun getDigKeyListByDeviceId(
        @Query("userId") userId: String,
        @Query("deviceId") deviceId: String,
        @Query("isShared") excludesSharedDigKey: Boolean = false
    ): Flowable<DKResponse>

    /**
     * PEPS keeps its upper-case key and defaults to false, while numberPlates and templateId must
     * always be given.
     */
    @GET("dkey/apply/getChallenge")
    fun digKeyApply(
        @Query("userId") userId: String,
        @Query("deviceId") deviceId: String,
        @Query("numberPlates") numberPlates: String,
        @Query("templateId") templateId: String,
        @Query("PEPS") peps: Boolean = false
    ): Flowable<DKResponse>

    /**
     * Sends only userId and deviceId, with no token or version.
     */
    @GET("getUserOpenDK")
    fun checkDigKeyShare(
        @Query("userId") userId: String,
        @Query("deviceId") deviceId: String
    ): Flowable<DKResponse>

    /**
     * version defaults to "2.0" here, whereas registerDigKeyInit and deDeregister calls require
     * the caller to pass it.
     */
    @GET("dkey/updateStatus/verify_init")
    fun updateDigKeyStatusInit(
        @Query("DKeyId") dKeyId: String, //DKeyID
        @Query("auth_type") authType: Int,//同scanCode返回
        @Query("did") did: String,
        @Query("status") status: String,//BACKEND：云端锁定  FRONTEND:App 主动锁定
        @Query("token") token: String,
        @Query("userId") userId: String,
        @Query("version") version: String = "2.0"
    ): Flowable<DKResponse>

    /**
     * op, update and version have defaults but sit between required parameters, so callers that
     * skip them must pass the later arguments by name.
     */
    @GET("dkey/updateStatus/verify")
    fun updateDigKeyStatusVerify(
        @Query("DKeyId") dKeyId: String, //DKeyID
        @Query("message") message: String,//解锁时返回token
        @Query("op") op: String = "Auth",//默认解锁工作流
        @Query("status") status: String,//BACKEND：云端锁定  FRONTEND:App 主动锁定
        @Query("token") token: String,//PIN码
        @Query("userId") userId: String,
        @Query("update") update: Boolean = false,//不升级
        @Query("version") version: String = "2.0"
    ): Flowable<DKResponse>

    /**
     * validFrom and validTo are passed through as raw numbers without conversion.
     */
    @GET("dkey/updateSharedDKey/verify_init")
    fun updateSharedDigKeyTimeInit(
        @Query("DKeyId") dKeyId: String, //主钥匙的身份证明
        @Query("auth_type") authType: Int, //检索匹配策略，来自于scanCode 接口返回值 auth_type
        @Query("did") did: String,  //设备序列号
        @Query("exclusive") exclusive: Int,
        @Query("keyType") keyType: Int,
        @Query("permission") permission: String, //权限，JSON string
        @Query("sharedId") sharedId: String, //副钥匙的身份证明
        @Query("times") times: Int,
        @Query("token") token: String,
        @Query("userId") userId: String,
        @Query("validFrom") validFrom: Long, //生效戳
        @Query("validTo") validTo: Long, //失效戳
        @Query("version") version: String = "2.0" //版本：2.0
    ): Flowable<DKResponse>


    /**
     * Repeats the key attributes given to updateSharedDigKeyTimeInit, but sends the primary key id
     * under shareDKeyId instead of DKeyId, so both calls must get the same value under their
     * different keys.
     */
    @GET("dkey/updateSharedDKey/verify")
    fun updateSharedDigKeyTimeVerify(
        @Query("exclusive") exclusive: Int,
        @Query("keyType") keyType: Int,
        @Query("message") message: String,  //初始化返回的token
        @Query("op") op: String = "Auth",
        @Query("permission") permission: String,
        @Query("shareDKeyId") shareDKeyId: String, //主钥匙的身份证明
        @Query("sharedId") sharedId: String, //副钥匙的身份证明
        @Query("times") times: Int,
        @Query("token") token: String,
        @Query("update") update: Boolean = false,
        @Query("userId") userId: String,
        @Query("validFrom") validFrom: Long, //生效戳
        @Query("validTo") validTo: Long, //失效戳
        @Query("version") version: String = "2.0" //版本：2.0
    ): Flowable<DKResponse>

    /**
     * digKeyShare later sends the requestId returned by this call under the name reqId.
     */
    @GET("dkey/shareDKey/verify_init")
    fun digKeyShareInit(
        @Query("DKeyId") dKeyId: String, //主钥匙的身份证明
        @Query("sharedId") sharedId: String,//副钥匙的身份证明
        @Query("userId") userId: String,//分享主动⽅用⼾ID
        @Query("auth_type") authType: Int,//检索匹配策略（扫码时获取）
        @Query("did") did: String,//设备付列号（扫码获取）
        @Query("version") version: String,
        @Query("token") token: String,//用户输入的pin码
        @Query("validTo") validTo: Long,//用户输入的失效时间
        @Query("keyType") keyType: Int,//类型
        @Query("exclusive") exclusive: Int,//生效
        @Query("times") times: Int,//适用于keyType为7的副钥匙（keyType为8的为⽆限次）
        @Query("permission") permission: String //副钥匙权限
    ): Flowable<DKResponse>

    /**
     * None of the key attributes sent to digKeyShareInit (validTo, keyType, times, permission) is
     * sent again. This step carries only the identifiers plus the values obtained from the init
     * call.
     */
    @GET("dkey/shareDKey/verify")
    fun digKeyShare(
        @Query("reqId") reqId: String, //初始化返回的requestId
        @Query("sharedId") sharedId: String,//同apply接口sharedId
        @Query("userId") userId: String,//同初始化
        @Query("token") token: String,//初始化返回的token
        @Query("message") message: String,//初始化返回的message
        @Query("version") version: String//同初始化
    ): Flowable<DKResponse>

    /**
     * Returns a raw Gson JsonObject instead of DKResponse, so callers read its fields by name
     * without typed parsing.
     */
    @GET("deviceId/status")
    fun checkDeviceStatus(
        @Query("userId") userId: String,
        @Query("deviceId") deviceId:String
    ): Flowable<JsonObject>

    /**
     * Sends the key id under DKey, whereas pushAppMsg and most other calls use DKeyId.
     */
    @GET("apply/bindCar/pushMsg")
    fun pushMsg(
        @Query("DKey") dKey: String,
        @Query("message") message: String,
        @Query("userId") userId: String,
        @Query("version") version: String,
        @Query("token") token: String,
        @Query("deviceId") deviceId: String
    ): Flowable<DKResponse>

    @GET("apply/ctrlCar/pushAppMsg")
    fun pushAppMsg(
        @Query("DKeyId") dKeyId: String,
        @Query("message") message: String,
        @Query("userId") userId: String,
        @Query("version") version:String,
        @Query("token") token:String,
        @Query("deviceId") deviceId: String,
        @Query("cipherText") cipherText: String
    ): Flowable<DKResponse>

    /**
     * The sn default is evaluated anew on each call, so every call that omits sn sends a different
     * random UUID string. Pass sn explicitly to send the same value again.
     */
    @GET("apply/ctrlCar/pushCount")
    fun sendCommand(
        @Query("userId") userId: String,
        @Query("secretMsg") secretMsg: String,
        @Query("deviceId") deviceId: String,
        @Query("sn") sn: String = UUID.randomUUID().toString(),
        @Query("DKeyId") dKeyId: String,
        @Query("cmd") cmd: String
    ): Flowable<DKResponse>

    /**
     * Sends did and deviceId as two separate keys, and uses msg rather than message.
     */
    @GET("apply/ctrlCar/getMsg")
    fun getMsg(
        @Query("DKeyId") dKeyId: String,
        @Query("did") did: String,
        @Query("userId") userId: String,
        @Query("auth_type") authType: Int,
        @Query("version") version: String,
        @Query("deviceId") deviceId: String,
        @Query("msg") msg: String,
        @Query("token") token: String
    ): Flowable<DKResponse>

    /**
     * Sends only auth_type, userId and did; the registration state has to be read from the
     * returned DKResponse.
     */
    @GET("user/ifaa/getToken")
    fun checkDigKeyIsRegistered(
        @Query("auth_type") authType: Int,
        @Query("userId") userId: String,
        @Query("did") did: String
    ): Flowable<DKResponse>
}
