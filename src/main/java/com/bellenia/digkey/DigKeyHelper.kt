/*
 * Wraps the digital-key REST endpoints and the DkeyManager SDK in RxJava Flowables. Most methods
 * send one request and flatMap the response into a Publisher that emits one mapped value or a
 * BaseException, then completes. The BaseException carries the response code and the response
 * itself. Activation, deactivation, status updates and shared-key time updates come in init/verify
 * pairs: the init call emits the server_response serialized to JSON, and the verify call takes a
 * message string. Results are written back to CacheManager (the dkToken is stored or deleted) and
 * to DkeyManager, where keys are saved locally.
 */
package com.bellenia.digkey

import android.content.Context
import com.bridalin.sdk.amc.constants.AMCAuthTypeConstants
import com.bridalin.sdk.dkey.constants.DigKeyActivationStatus
import com.bridalin.sdk.dkey.constants.DigKeyOwnership
import com.bridalin.sdk.dkey.manager.DkeyManager
import com.bridalin.sdk.dkey.model.DkeyInfo
import com.bellenia.digkey.exception.BaseException
import com.bellenia.digkey.model.api.DigKeyApi
import com.bellenia.digkey.model.api.DigKeyTokenRefreshApi
import com.bellenia.digkey.model.api.netToMain
import com.bellenia.digkey.model.bean.drivingcloud.Content
import com.bellenia.digkey.model.bean.response.DKResponse
import com.bellenia.digkey.model.cache.CacheManager
import com.bellenia.digkey.model.dagger.NetModule
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import java.util.UUID

/**
 * Every method here sends the user id cached in CacheManager, and those that need it the cached
 * dkToken; either is "" when none is stored.
 */
object DigKeyHelper {

    /**
     * Client for most calls. The registerDigKey and deRegisterDigKey verify steps use
     * digKeyTokenRefreshApi instead, which is built on a different Retrofit instance.
     */
    val digKeyApi = DigKeyApi(NetModule.provideRetrofitDigKey())
    val digKeyTokenRefreshApi = DigKeyTokenRefreshApi(NetModule.provideRetrofit())
    /**
     * One shared Gson that turns the server_response or request objects into the JSON strings
     * these methods emit.
     */
    val gson = Gson()

    /**
     * Initializes the DkeyManager SDK with the fingerprint auth type and the given key.
     * digKeyShare, getDigKeyListByDeviceId and sendCommand later reach the SDK through
     * DkeyManager.getInstance().
     */
    fun init(context: Context, key: String) {
        DkeyManager.initialize(context, AMCAuthTypeConstants.TYPE_FINGERPRINT, key)
    }

    /**
     * 检查当前手机是否激活过数字钥匙
     */
    fun checkDigKeyIsRegistered(): Flowable<Pair<Boolean, String>> {
        // Emits a Pair of whether the phone is activated and the token. As a side effect, the
        // cached dkToken is brought in line with the server's answer.
        return digKeyApi.checkDigKeyIsRegistered(Constant.ParamsConst.AUTH_TYPE, CacheManager.dkUserId.get(),
                Constant.ParamsConst.DID)
                .flatMap {
                    // Traced outcomes: success with token "abc" caches "abc" and emits (true,
                    // "abc"). Code 900021 emits (false, ""). Any other case becomes an error
                    // carrying the server's message it.m.
                    Publisher<Pair<Boolean, String>> { emitter ->
                        val token = it.content?.token
                        when {
                            // Success alone is not enough. A null or empty token on a successful
                            // response falls through to the error branch.
                            it.success && !token.isNullOrEmpty() -> {
                                CacheManager.dkToken.put(token)
                                emitter.onNext(Pair(true, token))
                            }
                            // 900021：未激活，清除本地token
                            it.code == 900021 -> {
                                CacheManager.dkToken.delete()
                                emitter.onNext(Pair(false, ""))
                            }
                            else -> {
                                emitter.onError(BaseException(it.code, it.m, it))
                            }
                        }
                        emitter.onComplete()
                    }
                }
    }

    /**
     * 数字钥匙激活init
     */
    fun registerDigKeyInit(): Flowable<String> {
        // The first activation step. Its JSON output is meant to be passed on, with the result
        // becoming the message given to registerDigKey.
        return digKeyApi.registerDigKeyInit(CacheManager.dkUserId.get(),
                Constant.ParamsConst.DID, Constant.ParamsConst.AUTH_TYPE, "2.0")
                .flatMap {
                    Publisher<String> { emitter ->
                        val ser = if (it.success) {
                            // A null anywhere along content, ifaa and server_response, or an
                            // unsuccessful response, leaves ser null. The error then carries a
                            // fixed message instead of the server's.
                            it.content?.ifaa?.server_response
                        } else null
                        when (ser) {
                            null -> emitter.onError(BaseException(it.code,
                                    "开通数字钥匙初始化失败", it))
                            else -> emitter.onNext(gson.toJson(ser))
                        }
                        emitter.onComplete()
                    }
                }
    }

    /**
     * 数字钥匙激活verify
     */
    fun registerDigKey(message: String): Flowable<String> {
        // The verify step goes to the token-refresh API. Here the first, second and fourth
        // arguments are empty strings, so only the version, message and user id carry data. The
        // token is read from it.data rather than it.content.
        return digKeyTokenRefreshApi.registerDigKey("", "", "2.0", "",
                message, CacheManager.dkUserId.get())
                .flatMap {
                    Publisher<String> { emitter ->
                        val token = it.data.ifaa?.token
                        // Caching the token here is what lets later calls that read
                        // CacheManager.dkToken (sharing, status updates, getMsg, pushMsg)
                        // authenticate.
                        if (it.success && !token.isNullOrEmpty()) {
                            CacheManager.dkToken.put(token)
                            emitter.onNext(token)
                        } else emitter.onError(BaseException(it.code, it.message, it))
                        emitter.onComplete()
                    }
                }
    }

    /**
     * 数字钥匙注销init
     */
    fun deRegisterDigKeyInit(dKeyToken: String): Flowable<String> {
        // Unlike most calls, the token comes from the caller rather than from the cache.
        return digKeyApi.deRegisterDigKeyInit(CacheManager.dkUserId.get(),
                Constant.ParamsConst.DID, Constant.ParamsConst.AUTH_TYPE, "2.0", dKeyToken)
                .flatMap {
                    Publisher<String> { emitter ->
                        val ser = if (it.success) {
                            it.content?.ifaa?.server_response
                        } else null
                        when (ser) {
                            null -> emitter.onError(BaseException(it.code,
                                    "初始化失败", it))
                            else -> emitter.onNext(gson.toJson(ser))
                        }
                        emitter.onComplete()
                    }
                }
    }

    /**
     * 注销数字钥匙verify
     */
    fun deRegisterDigKey(dKeyToken: String, message: String): Flowable<String> {
        // Sends the literal "Auth" and false along with the caller's token. On success it emits
        // the JSON of data.ifaa.request, not a server_response.
        return digKeyTokenRefreshApi.deRegisterDigKey("2.0", dKeyToken,
                message, CacheManager.dkUserId.get(),
                Constant.ParamsConst.DID, Constant.ParamsConst.AUTH_TYPE, "Auth", false)
                .flatMap {
                    Publisher<String> { emitter ->
                        val ser = if (it.success) {
                            it.data.ifaa?.request
                        } else null
                        when (ser) {
                            null -> emitter.onError(BaseException(it.code, "注销指令失败", it))
                            else -> {
                                // The local key state is cleared only after the server accepts the
                                // deactivation, and before onNext, so subscribers see the cleared
                                // cache.
                                CacheManager.unregisterDigKey()
                                emitter.onNext(gson.toJson(ser))
                            }
                        }
                        emitter.onComplete()
                    }
                }
    }

    /**
     * 检查是否分享过数字钥匙
     */
    fun checkDigKeyShare(shareToUserId: String, deviceId: String): Flowable<DKResponse> {
        // A pass-through: the raw DKResponse is returned unmapped, so a failed response reaches
        // the subscriber as a normal item, not as an error.
        return digKeyApi.checkDigKeyShare(shareToUserId, deviceId)
    }

    /**
     * 数字钥匙分享init
     */
    fun digKeyShareInit(dKeyId: String, sharedId: String, validTo: Long, dKeyType: Int = 5,
                        exclusive: Int = 0, times: Int = 1, permission: String): Flowable<Pair<Int, String>> {
        // Defaults are dKeyType 5, exclusive 0 and times 1. Emits the server's reqId (an Int)
        // paired with the server_response JSON. digKeyShare takes reqId as a String, so the caller
        // converts it.
        return digKeyApi.digKeyShareInit(dKeyId, sharedId, CacheManager.dkUserId.get(),
                Constant.ParamsConst.AUTH_TYPE, Constant.ParamsConst.DID, "2.0", CacheManager.dkToken.get(),
                validTo, dKeyType, exclusive, times, permission)
                .flatMap {
                    Publisher<Pair<Int, String>> { emitter ->
                        val content = it.content
                        when {
                            it.success && content != null -> {
                                emitter.onNext(Pair(content.reqId, gson.toJson(content
                                        .ifaa.server_response)))
                            }
                            else -> emitter.onError(BaseException(it.code, it.m, it))
                        }
                        emitter.onComplete()
                    }
                }
    }

    /**
     * 数字钥匙分享verify
     */
    fun digKeyShare(reqId: String, sharedId: String, message: String, dkId: String): Flowable<Content> {
        // The share verify step. It sends the cached token plus the message produced from the init
        // output.
        return digKeyApi.digKeyShare(reqId, sharedId, CacheManager.dkUserId.get(),
                CacheManager.dkToken.get(), message, "2.0")
                .flatMap {
                    Publisher<Content> { emitter ->
                        val content = it.content
                        when {
                            it.success && content != null -> {
                                // The returned shared key is stored locally for the cached user
                                // with UNACTIVATED activation and SHARED ownership. The caller's
                                // dkId is passed as the last argument, before the Content is
                                // emitted.
                                DkeyManager.getInstance()
                                        .saveDigKey(CacheManager.dkUserId.get(), content.dkeyId,
                                                content.sharedDKey, content.keyStatus, DigKeyActivationStatus.UNACTIVATED,
                                                DigKeyOwnership.SHARED, dkId)
                                emitter.onNext(content)
                            }
                            else -> emitter.onError(BaseException(it.code, it.m, it))
                        }
                        emitter.onComplete()
                    }
                }
    }

    /**
     * 更新数字钥匙状态init
     */
    fun updateDigKeyStatusInit(dKeyId: String, status: String): Flowable<String> {
        // The status-change init step. The status string is sent unchanged, and the JSON of
        // server_response is emitted for the verify step.
        return digKeyApi.updateDigKeyStatusInit(dKeyId, Constant.ParamsConst.AUTH_TYPE, Constant.ParamsConst.DID,
                status, CacheManager.dkToken.get(), CacheManager.dkUserId.get())
                .flatMap {
                    Publisher<String> { emitter ->
                        val ser = if (it.success) {
                            it.content?.ifaa?.server_response
                        } else null
                        when (ser) {
                            null -> emitter.onError(BaseException(it.code, "初始化失败", it))
                            else -> emitter.onNext(gson.toJson(ser))
                        }
                        emitter.onComplete()
                    }
                }
    }

    /**
     * 更新数字钥匙状态verify
     */
    fun updateDigKeyStatusVerify(dKeyId: String, status: String, message: String): Flowable<Int> {
        // Sends the literal "Auth" with the message. On success it emits the resulting keyStatus
        // from the content.
        return digKeyApi.updateDigKeyStatusVerify(dKeyId, message, "Auth",
                status, CacheManager.dkToken.get(),
                CacheManager.dkUserId.get())
                .flatMap {
                    Publisher<Int> { emitter ->
                        if (it.success) {
                            emitter.onNext(it.content!!.keyStatus)
                        } else emitter.onError(BaseException(it.code, it.m, it))
                        emitter.onComplete()
                    }
                }
    }

    /**
     * 更新共享数字钥匙有效时间init
     */
    fun updateSharedDigKeyTimeInit(dKeyId: String, sharedId: String,
                                   validFrom: Long, validTo: Long, dKeyType: Int = 5,
                                   exclusive: Int = 0, times: Int = 1,
                                   permission: String): Flowable<String> {
        // The caller's arguments are reordered here to match the API's parameter order: exclusive
        // comes before dKeyType and permission, and the validity window goes last.
        return digKeyApi.updateSharedDigKeyTimeInit(dKeyId, Constant.ParamsConst.AUTH_TYPE, Constant.ParamsConst.DID,
                exclusive, dKeyType, permission, sharedId, times,
                CacheManager.dkToken.get(), CacheManager.dkUserId.get(),
                validFrom, validTo).flatMap {
            Publisher<String> { emitter ->
                val ser = if (it.success) {
                    it.content?.ifaa?.server_response
                } else null
                when (ser) {
                    null -> emitter.onError(BaseException(it.code, "初始化失败", it))
                    else -> emitter.onNext(gson.toJson(ser))
                }
                emitter.onComplete()
            }
        }
    }

    /**
     * 更新共享数字钥匙有效时间verify
     */
    fun updateSharedDigKeyTimeVerify(dKeyId: String, sharedId: String,
                                     validFrom: Long, validTo: Long, dKeyType: Int = 5,
                                     exclusive: Int = 0, times: Int = 1, permission: String,
                                     message: String): Flowable<Unit> {
        // Passes the same window and share settings as the init call, plus the message, "Auth" and
        // false. Unit is emitted only to signal success.
        return digKeyApi.updateSharedDigKeyTimeVerify(exclusive, dKeyType, message,
                "Auth", permission, dKeyId, sharedId, times,
                CacheManager.dkToken.get(), false,
                CacheManager.dkUserId.get(), validFrom, validTo)
                .flatMap {
                    Publisher<Unit> { emitter ->
                        if (it.success) {
                            emitter.onNext(Unit)
                        } else emitter.onError(BaseException(it.code, it.m, it))
                        emitter.onComplete()
                    }
                }
    }

    /**
     * 申请数字钥匙
     */
    fun digKeyApply(deviceId: String, numberPlates: String, templateId: String): Flowable<Content> {
        // The first stage checks whether the device is online by blocking on checkDeviceStatus
        // inside Flowable.create. A status of 0 fails with code -1 and an offline message. Any
        // other value, for example 2, is emitted and lets the apply request run.
        return Flowable.create<Int>({ emitter ->
            digKeyApi.checkDeviceStatus(CacheManager.dkUserId.get(), deviceId)
                    .blockingFirst()
                    .let { check ->
                        check.get("status").asInt.let {
                            if (it == 0) emitter.onError(BaseException(-1, "当前设备不在线", check))
                            else emitter.onNext(it)
                        }
                    }
            emitter.onComplete()
        }, BackpressureStrategy.ERROR)
                .flatMap {
                    // The second stage ignores the status value and blocks again on the apply
                    // request. It emits the response content only when success is true.
                    Publisher<Content> { emitter ->
                        digKeyApi.digKeyApply(CacheManager.dkUserId.get(),
                                deviceId, numberPlates, templateId).blockingFirst().let {
                            when {
                                it.success -> emitter.onNext(it.content!!)
                                else -> emitter.onError(BaseException(it.code, it.m, it))
                            }
                        }
                        emitter.onComplete()
                    }
                }
                .netToMain()
    }

    /**
     * 检查设备是否在线
     */
    fun checkDeviceStatus(deviceId: String): Flowable<Int> {
        // Uses the same online check as digKeyApply, but a status of 0 yields a BaseException with
        // code -1 and an empty message. A non-zero status is emitted as the result.
        return Flowable.create<Int>({ emitter ->
            digKeyApi.checkDeviceStatus(CacheManager.dkUserId.get(), deviceId)
                    .blockingFirst()
                    .let { check ->
                        check.get("status").asInt.let {
                            if (it == 0) emitter.onError(BaseException(-1, "", check))
                            else emitter.onNext(it)
                        }
                    }
            emitter.onComplete()
        }, BackpressureStrategy.ERROR)
                .netToMain()
    }

    /**
     * 获取消息
     */
    fun getMsg(DKeyId: String, deviceId: String, msg: String): Flowable<String> {
        // Sends the key id, device, the cached token and msg. On success it emits the
        // server_response as JSON. Otherwise the server's own message is used.
        return digKeyApi.getMsg(DKeyId, Constant.ParamsConst.DID,
                CacheManager.dkUserId.get(), Constant.ParamsConst.AUTH_TYPE, "2.0", deviceId, msg,
                CacheManager.dkToken.get()).flatMap {
            Publisher<String> { emitter ->
                val ser = if (it.success) {
                    it.content?.ifaa?.server_response
                } else null
                when (ser) {
                    null -> emitter.onError(BaseException(it.code, it.m, it))
                    else -> emitter.onNext(gson.toJson(ser))
                }
                emitter.onComplete()
            }
        }
    }

    /**
     * 检查当前车辆绑定了哪些数字钥匙，并存本地
     */
    fun getDigKeyListByDeviceId(deviceId: String): Flowable<List<DkeyInfo>> {
        // Fetches the keys bound to the device and saves each one into DkeyManager under the
        // cached user id.
        return digKeyApi.getDigKeyListByDeviceId(CacheManager.dkUserId.get(), deviceId)
                .flatMap {
                    Publisher<List<DkeyInfo>> { emitter ->
                        when {
                            it.success -> {
                                val dKeyList = it.content?.dKeyList
                                when {
                                    // A successful response with a null or empty list is still
                                    // treated as an error.
                                    dKeyList.isNullOrEmpty() -> emitter.onError(
                                            BaseException(it.code, "钥匙获取失败", it))
                                    else -> {
                                        dKeyList.forEach {
                                            // Each key is saved with its status, its bind-car
                                            // status, the value 3 and its owner key id. The
                                            // Boolean result of saveDigKey is only logged, and the
                                            // whole list is emitted after every save has run.
                                            DkeyManager.getInstance().saveDigKey(
                                                    CacheManager.dkUserId.get(), it.keyid,
                                                    it.dkey, it.status, it.bindcarstatus, 3,
                                                    it.ownerKeyid).let { saved ->
                                                Logger.i("保存数字钥匙${if (saved) "成功" else "失败"}：${it.keyid}")
                                            }
                                        }
                                        emitter.onNext(dKeyList)
                                    }
                                }
                            }
                            else -> emitter.onError(BaseException(it.code, it.m, it))
                        }
                        emitter.onComplete()
                    }
                }
    }

    /**
     * 设置消息
     */
    fun pushMsg(DKey: String, message: String, deviceId: String): Flowable<Content> {
        // Sends the key and message with the cached token and device id. On success it emits the
        // response content.
        return digKeyApi.pushMsg(DKey, message, CacheManager.dkUserId.get(),
                "2.0", CacheManager.dkToken.get(), deviceId)
                .flatMap {
                    Publisher<Content> { emitter ->
                        when (it.success) {
                            true -> emitter.onNext(it.content)
                            else -> emitter.onError(BaseException(it.code, it.m, it))
                        }
                        emitter.onComplete()
                    }
                }
    }

    /**
     * 设置APP消息
     */
    fun pushAppMsg(DKey: String, message: String, deviceId: String,
                   cipherText: String): Flowable<Content> {
        // Same as pushMsg, with an extra cipherText field sent along.
        return digKeyApi.pushAppMsg(DKey, message, CacheManager.dkUserId.get(),
                "2.0", CacheManager.dkToken.get(), deviceId, cipherText)
                .flatMap {
                    Publisher<Content> { emitter ->
                        when (it.success) {
                            true -> emitter.onNext(it.content)
                            else -> emitter.onError(BaseException(it.code, it.m, it))
                        }
                        emitter.onComplete()
                    }
                }
    }

    /**
     * 发送车辆指令
     */
    fun sendCommand(deviceId: String, digKeyId: String, command: String): Flowable<DKResponse> {
        // The command is encrypted locally with the given key id before sending.
        val secMsg = DkeyManager.getInstance().encryptCarCommand(digKeyId, command)
        // Both the encrypted and the plain command are sent. A new random UUID is generated on
        // every call, so repeated commands never share a request id. On success the raw response
        // is emitted.
        return digKeyApi.sendCommand(CacheManager.dkUserId.get(), secMsg, deviceId,
                UUID.randomUUID().toString(), digKeyId, command).flatMap {
            Publisher<DKResponse> { emitter ->
                if (it.success) emitter.onNext(it)
                else emitter.onError(BaseException(it.code, it.m, it))
                emitter.onComplete()
            }
        }
    }
}
