/*
 * Runs the car key sharing screen and, on bind, loads the current share-user info when the view's
 * type is 0. Sharing is a chain of steps. An account check by phone number, VIN and guid yields a
 * share ID, and a digital-key check confirms that ID. Share init then returns a request ID and a
 * payload, which DkeyManager authenticates after showFingerprint is called. share commits the
 * callback message and then sends a notification message. Changing a share's time follows the same
 * init, authenticate and commit order, and every subscription is handed to add.
 */
package com.bellenia.motormerchant.presenter

import com.bridalin.sdk.dkey.constants.AuthenticateCommand
import com.bridalin.sdk.dkey.manager.DkeyManager
import com.bellenia.digkey.DigKeyHelper
import com.bellenia.digkey.exception.BaseException
import com.bellenia.digkey.exception.ResponseException
import com.bellenia.digkey.model.api.intoNet
import com.bellenia.digkey.model.api.netToMain
import com.bellenia.digkey.utils.FixDKCallBack
import com.bellenia.digkey.utils.OnNetError
import com.bellenia.digkey.utils.OnNetErrorToast
import com.bellenia.motormerchant.model.api.CarApi
import com.bellenia.motormerchant.model.api.CommonApi
import com.bellenia.motormerchant.model.bean.request.SendMessageRequest
import com.bellenia.motormerchant.model.dagger.DaggerAppComponent
import com.bellenia.motormerchant.view.ICarKeyShareView
import com.orhanobut.logger.Logger
import org.reactivestreams.Publisher
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class CarKeySharePresenter : BasePresenter<ICarKeyShareView>() {

    @Inject
    lateinit var commonApi: CommonApi

    @Inject
    lateinit var carApi: CarApi

    /**
     * Each flag is "1", so permission evaluates to "111111", which is passed to the share init and
     * to both time-update calls.
     */
    private val carStart = "1"
    private val carLockedUnlock = "1"
    private val carFind = "1"
    private val startAir = "1"

    // 启动、解锁、寻车、空调四位权限，后接两位固定的 1
    val permission = "${carStart}${carLockedUnlock}${carFind}${startAir}11"

    /**
     * Parses the shared key's beginTime into epoch milliseconds for the time-update calls.
     */
    val simpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE)

    /**
     * Injection must run first, because the lateinit API fields are read by every request below
     * and throw if they are unset.
     */
    override fun onBindView() {
        DaggerAppComponent
            .create()
            .inject(this)
        if (view!!.type() == 0) {
            getShareUserInfo()
        }
    }

    fun getShareUserInfo() {
        // Only a successful response opens the popup; a failed response is dropped silently and
        // network errors reach an empty OnNetError handler.
        val disposable = carApi.carShareUserInfo(view?.carInfo()?.id!!)
            .subscribe({
                if (it.success) {
                    view?.showShareUserInfoPop(it.data)
                }
            }, OnNetError {

            })

        add(disposable)
    }

    fun shareKey() {

        // A successful check emits its data as the share ID for the next step, while a failed one
        // becomes a ResponseException carrying the whole response.
        val flowable = carApi.shareAccountCheck(
            view!!.phoneNumber(),
            view!!.carInfo().vin!!,
            view!!.carInfo().guid!!
        ).flatMap {
            Publisher<String> { subscriber ->
                when (it.success) {
                    true -> {
                        subscriber.onNext(it.data)
                    }
                    false -> {
                        subscriber.onError(ResponseException(it))
                    }
                }
                subscriber.onComplete()
            }
        }.intoNet()
            //检查分享以及设置保存
            .flatMap { shareId ->
                Publisher<String> { subscriber ->
                    val dkResponse =
                        DigKeyHelper.checkDigKeyShare(shareId, view?.carInfo()?.guid!!).blockingFirst()
                    // Only a success passes shareId on; any other code becomes a BaseException
                    // carrying the response, and OnNetErrorToast handles it.
                    if (dkResponse.success) {
                        subscriber.onNext(shareId)
                    } else {
                        subscriber.onError(BaseException(dkResponse.code, dkResponse.m, dkResponse))
                    }
                    subscriber.onComplete()
                }
            }
            .netToMain()
            .withProgress {
                // Sets the progress text shown while the check runs.
                binding.tvMessage.text = "检查分享帐号"
            }
            .subscribe({ shareId ->
                DigKeyHelper.digKeyShareInit(
                    view?.carInfo()?.dkId!!,//车辆数字钥匙ID
                    shareId,//被授权用户ID
                    view!!.endTime(),
                    5,
                    0,
                    1,
                    permission
                ).netToMain()
                    .withProgress {
                        binding.tvMessage.text = "初始化分享数据"
                    }
                    .subscribe({ pair ->
                        view!!.showFingerprint()
                        // pair.second is authenticated, and the callback message is forwarded to
                        // share along with pair.first as the request ID and the share ID from the
                        // outer step.
                        DkeyManager.getInstance().doAuthenticate(
                            AuthenticateCommand.SHARE_DIGKEY,
                            pair.second,
                            FixDKCallBack(view!!.context) { message ->
                                Logger.e(message)
                                share(pair.first, message, shareId)
                            }
                        )
                    }, OnNetErrorToast(view!!.context) {})
                    .let { add(it) }
            }, OnNetErrorToast(view!!.context))
            .let { add(it) }
    }

    /**
     * The request ID is sent as its decimal string.
     */
    fun share(reqId: Int, message: String, shareId: String) {
        DigKeyHelper
            .digKeyShare(
                "$reqId",
                shareId,//分享的用户ID
                message,
                view?.carInfo()?.dkId!!
            ).netToMain()
            .subscribe({
                // The view is told of success before the notification is sent, and that send has
                // empty handlers, so its failure changes nothing on screen.
                view?.shareSuccess()
                commonApi.sendMessage(SendMessageRequest(303, view!!.phoneNumber()))
                    .subscribe({

                    }, {

                    }).let { add(it) }
            }, OnNetErrorToast(view!!.context))
            .let { add(it) }
    }

    fun updateShareTime() {
        // Any parse failure, such as a missing or malformed beginTime, yields 0, so the check
        // below stops the flow with a toast before any key call is made.
        val startTime = try {
            simpleDateFormat.parse(view?.sharedKeyInfo()?.beginTime).time
        } catch (e: Exception) {
            0L
        }
        if (startTime <= 0L) {
            view?.toast("数据有误，请退出页面重新进入")
            return
        }

        // The same startTime computed above is kept and handed to updateShareTimeCommit, so the
        // init and verify calls agree on the start.
        DigKeyHelper.updateSharedDigKeyTimeInit(
            view?.sharedKeyInfo()?.dkId!!,//授权记录ID
            view?.sharedKeyInfo()?.dkUserId!!,//被授权用户ID
            startTime,
            view?.endTime()!!,
            5,
            0,
            1,
            permission
        ).netToMain().withProgress {

        }
            .subscribe({ initGuid ->
                view?.showFingerprint()
                // The GUID returned by init is what gets authenticated; the callback message feeds
                // the commit step.
                DkeyManager.getInstance().doAuthenticate(
                    AuthenticateCommand.UPDATE_SHARED_DIGKEY,
                    initGuid,
                    FixDKCallBack(view!!.context) { message ->
                        updateShareTimeCommit(startTime, message)
                    }
                )
            }, OnNetErrorToast(view?.context!!))
            .let { add(it) }
    }

    /**
     * Passes the same record ID, user ID, times, numbers and permission as the init call, plus the
     * message from authentication.
     */
    fun updateShareTimeCommit(startTime: Long, message: String) {
        DigKeyHelper.updateSharedDigKeyTimeVerify(
            view?.sharedKeyInfo()?.dkId!!,
            view?.sharedKeyInfo()?.dkUserId!!,//被授权用户ID
            startTime,
            view?.endTime()!!,
            5,
            0,
            1,
            permission,
            message
        ).netToMain().withProgress {

        }
            .subscribe({
                view?.updateSuccess()
            }, OnNetErrorToast(view!!.context))
            .let { add(it) }
    }
}
