/*
 * Drives a settings screen with two switches. One opens or closes a digital key through server
 * checks and a fingerprint-confirmed device step; the other turns push messages on or off through
 * a server request and a cached flag. Both switches consume their touches and act only when the
 * finger is lifted, so their checked state changes only when code calls setCheckedNoEvent after a
 * result arrives. Opening runs checkDigKey, then initRegisterDigKey, then the device doRegister
 * callback, then registerDigKey. Closing runs unregisterInit, then doAuthenticate, then
 * unregisterDigKey, then doDeRegister.
 */
package com.bellenia.motormerchant.presenter

import android.view.MotionEvent
import androidx.lifecycle.Observer
import cn.jpush.android.api.JPushInterface
import com.bridalin.sdk.dkey.constants.AuthenticateCommand
import com.bridalin.sdk.dkey.manager.DkeyManager
import com.bellenia.digkey.DigKeyHelper
import com.bellenia.digkey.exception.BaseException
import com.bellenia.digkey.exception.ResponseException
import com.bellenia.digkey.model.api.netToMain
import com.bellenia.digkey.model.cache.CacheManager
import com.bellenia.digkey.utils.FixDKCallBack
import com.bellenia.digkey.utils.OnNetErrorToast
import com.bellenia.motormerchant.model.api.UserApi
import com.bellenia.motormerchant.model.cache.AppCache
import com.bellenia.motormerchant.model.dagger.DaggerAppComponent
import com.bellenia.motormerchant.view.ISettingView
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SettingPresenter : BasePresenter<ISettingView>() {

    @Inject
    lateinit var userApi: UserApi

    override fun onBindView() {
        // Injection must happen before any userApi use, including the message switch handler and
        // checkDigKey.
        DaggerAppComponent.create().inject(this)

        // Initial sync sets the digital key switch from the registration flag (first of the pair)
        // without firing change events.
        add(DigKeyHelper.checkDigKeyIsRegistered()
            .withProgress()
            .netToMain()
            .subscribe(Consumer {
                view?.digKeySwitchButton?.setCheckedNoEvent(it.first)
            }, OnNetErrorToast(view!!.getContext())))

        // Returning true consumes every touch so the button never toggles itself; work happens
        // only on ACTION_UP.
        view?.digKeySwitchButton?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                checkDigKey()
            }
            true
        }

        // Keeps the message switch in sync with the cached pushEnable value for as long as the
        // view's lifecycle is active.
        AppCache.pushEnable.observe(view!!.lifecycleOwner, Observer {
            view?.messageSwitchButton?.setCheckedNoEvent(it)
        })

        view?.messageSwitchButton?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Requests the opposite of the current state together with the push registration
                // ID; for example, an unchecked switch sends true.
                add(userApi.messageSendFlag(!view!!.messageSwitchButton.isChecked, JPushInterface.getRegistrationID(view!!.getContext()))
                    .withProgress {}
                    .subscribe(Consumer {
                        if (it.success)
                            // Updating the cache is enough, because the pushEnable observer above
                            // then sets the switch.
                            AppCache.pushEnable.put(!view!!.messageSwitchButton.isChecked)
                        else
                            view?.toast(it.message)
                    }, OnNetErrorToast(view!!.getContext())))
            }

            true
        }

    }

    fun checkDigKey() {
        add(Flowable.create<Pair<Boolean, String>>({ emitter ->
            val resp = userApi.checkAccount().blockingFirst()
            if (resp.success) {
                if (resp.data)
                    emitter.onNext(DigKeyHelper.checkDigKeyIsRegistered().blockingFirst())
                else
                    emitter.onError(BaseException(resp.code, "数字钥匙平台帐号不存在", resp))
            } else {
                emitter.onError(ResponseException(resp))
            }
            emitter.onComplete()
        }, BackpressureStrategy.ERROR)
            .withProgress { binding.tvMessage.text = "检查数字钥匙" }
            .netToMain()
            .subscribe(Consumer {
                // Acts only when the server state matches the switch. Registered and checked
                // offers closing; unregistered and unchecked starts registration. A mismatch means
                // the switch was stale, so it is resynced and the user is asked to retry.
                if (it.first == view?.digKeySwitchButton?.isChecked) {
                    // 已经是开启状态，提示是否关闭
                    if (it.first) {
                        view?.showCloseDialog()
                    } else {
                        // Registration requires device AMC support; the toast says fingerprint
                        // biometrics are unsupported.
                        if (DkeyManager.getInstance().isAMCSupported)
                            initRegisterDigKey()
                        else
                            view?.toast("该设备不支持指纹生物识别")
                    }
                } else {
                    view?.digKeySwitchButton?.setCheckedNoEvent(it.first)
                    view?.toast("已同步数字钥匙状态，请重新操作")
                }
            }, OnNetErrorToast(view!!.getContext()) {}))
    }

    fun initRegisterDigKey() {
        add(DigKeyHelper.registerDigKeyInit()
            .withProgress { binding.tvMessage.text = "初始化数字钥匙" }
            .netToMain()
            .subscribe(Consumer {
                // The fingerprint prompt is shown, then the server init result goes to doRegister,
                // whose callback message is passed to registerDigKey.
                view!!.showFingerprint().onFinish { }
                DkeyManager.getInstance().doRegister(it, FixDKCallBack(view!!.getContext()) {
                    registerDigKey(it)
                })
            }, OnNetErrorToast(view!!.getContext()) {}))
    }

    fun registerDigKey(message: String) {
        add(DigKeyHelper.registerDigKey(message)
            .withProgress { binding.tvMessage.text = "正在开通数字钥匙" }
            .netToMain()
            .subscribe(Consumer {
                view?.toast("数字钥匙开通成功")
                view?.digKeySwitchButton?.setCheckedNoEvent(true)
            }, OnNetErrorToast(view!!.getContext()) {}))
    }

    fun unregisterInit() {
        // Deregistration is keyed by the dkToken stored in CacheManager, both here and in
        // unregisterDigKey.
        add(DigKeyHelper.deRegisterDigKeyInit(CacheManager.dkToken.get())
            .withProgress { binding.tvMessage.text = "初始化数字钥匙" }
            .netToMain()
            .subscribe(Consumer {
                view!!.showFingerprint().onFinish { }
                DkeyManager.getInstance().doAuthenticate(AuthenticateCommand.DEREGISTER_DIGKEY, it, FixDKCallBack(view!!.getContext()) {
                    unregisterDigKey(it)
                })
            }, OnNetErrorToast(view!!.getContext())))
    }

    fun unregisterDigKey(message: String) {
        add(DigKeyHelper.deRegisterDigKey(CacheManager.dkToken.get(), message)
            .withProgress { binding.tvMessage.text = "正在关闭数字钥匙" }
            .netToMain()
            .subscribe(Consumer {
                // The server reply goes to the device doDeRegister call, and the switch is
                // unchecked only inside its callback.
                DkeyManager.getInstance().doDeRegister(it, FixDKCallBack(view?.getContext()!!) {
                    view?.toast("数字钥匙关闭成功")
                    view?.digKeySwitchButton?.setCheckedNoEvent(false)
                })
            }, OnNetErrorToast(view!!.getContext())))
    }

    /**
     * 退出登录
     */
    fun logout() {
        // Both success and error are received with no action taken.
        add(userApi.logout().subscribe(Consumer {

        }, Consumer {

        }))
    }

}
