/*
 * Presenter for the add-car screen that makes sure the user has a digital key account and a
 * registered key before showing car details. On bind it injects its APIs and runs the check with
 * no car. dkInit fetches car data by VIN and reruns the same check with that data. If no key is
 * registered and the device supports it, registration runs as a chain: initRegisterDigKey, then
 * the fingerprint prompt and doRegister, then registerDigKey. The car info is passed along each
 * step so it can be shown at the end.
 */
package com.bellenia.motormerchant.presenter

import com.bridalin.sdk.dkey.manager.DkeyManager
import com.bellenia.digkey.DigKeyHelper
import com.bellenia.digkey.exception.BaseException
import com.bellenia.digkey.exception.ResponseException
import com.bellenia.digkey.model.api.netToMain
import com.bellenia.digkey.utils.FixDKCallBack
import com.bellenia.digkey.utils.OnNetErrorToast
import com.bellenia.motormerchant.model.api.CarApi
import com.bellenia.motormerchant.model.api.UserApi
import com.bellenia.motormerchant.model.bean.response.CarDkInitResponse
import com.bellenia.motormerchant.model.dagger.DaggerAppComponent
import com.bellenia.motormerchant.view.IAddCarView
import com.bellenia.motormerchant.view.dialog.AlertFactory
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import javax.inject.Inject
import kotlin.Pair

class AddCarPresenter : BasePresenter<IAddCarView>() {
    @Inject
    lateinit var carApi: CarApi

    @Inject
    lateinit var userApi: UserApi


    override fun onBindView() {
        // Injection must come before firstCheck, because checkDigKey reads userApi and an
        // uninitialized lateinit property would throw.
        DaggerAppComponent.create().inject(this)
        firstCheck()
    }

    fun firstCheck() {
        checkDigKey(null)
    }

    fun dkInit(vin: String) {
        carApi.carDkInit(vin)
            .withProgress()
            .subscribe({ response ->
                if (response.success) {
                    // A successful lookup reruns the key check, now with car data, so the car is
                    // shown only once a key is confirmed or registered.
                    checkDigKey(response.data)
                } else {
                    AlertFactory(view!!.getContext())
                        .create()
                        .bind { binding.tvMessage.text = response.message }
                        .show(view!!.getSupportFm(), "addCarError")
                }
            }, OnNetErrorToast(view!!.getContext()))
            .add()
    }

    fun checkDigKey(carInfo: CarDkInitResponse?) {
        // The two blocking calls run in order inside the source, so the registration check happens
        // only after the account check has passed.
        Flowable.create(FlowableOnSubscribe<Pair<Boolean, String>> {
            val check = userApi.checkAccount().blockingFirst()
            if (!check.success) {
                it.onError(ResponseException(check))
            } else {
                // A successful response whose data is false means the account does not exist, and
                // it is reported as an error with the response code.
                if (check.data!!) {
                    it.onNext(DigKeyHelper.checkDigKeyIsRegistered().blockingFirst())
                } else {
                    it.onError(BaseException(check.code, "数字钥匙平台帐号不存在", check))
                }
            }
            it.onComplete()
        }, BackpressureStrategy.ERROR)
            .withProgress { binding.tvMessage.text = "检查数字钥匙" }
            .netToMain()
            .subscribe({
                // A true first value skips registration and shows the car, if there is one.
                if (it.first) {
                    carInfo?.also { view?.showCarInfo(it) }
                } else {
                    if (!DkeyManager.getInstance().isAMCSupported) {
                        view?.toast("该设备不支持指纹生物识别")
                        view?.finishActivity()
                    } else {
                        initRegisterDigKey(carInfo)
                    }
                }
            }, OnNetErrorToast(view!!.getContext()) {
                // A null carInfo means this run came from the check at bind time, so a failure
                // closes the screen; during a VIN lookup the screen stays open.
                if (carInfo == null) {
                    view?.finishActivity()
                }
            })
            .add()

    }

    fun initRegisterDigKey(carInfo: CarDkInitResponse?) {
        DigKeyHelper.registerDigKeyInit()
            .withProgress { binding.tvMessage.text = "初始化数字钥匙" }
            .netToMain()
            .subscribe({
                view!!.showFingerprint()
                    .onFinish {
                        // Dismissing the fingerprint prompt closes the screen only during the
                        // check at bind time.
                        if (carInfo == null) {
                            view?.finishActivity()
                        }
                    }
                // The init result feeds doRegister, and its callback data is handed on to
                // registerDigKey together with the same carInfo.
                DkeyManager.getInstance().doRegister(it, FixDKCallBack(
                    view!!.getContext()
                ) { data ->
                    registerDigKey(data, carInfo)
                })
            }, OnNetErrorToast(view!!.getContext()) {
                if (carInfo == null) {
                    view?.finishActivity()
                }
            })
            .add()
    }

    fun registerDigKey(message: String, carInfo: CarDkInitResponse?) {
        DigKeyHelper.registerDigKey(message)
            .withProgress { binding.tvMessage.text = "正在开通数字钥匙" }
            .netToMain()
            .subscribe({
                view?.toast("数字钥匙开通成功")
                carInfo?.also { view?.showCarInfo(it) }
            }, OnNetErrorToast(view!!.getContext()) {
                // Unlike the earlier steps, a failed registration closes the screen even when car
                // info is present.
                view?.finishActivity()
            })
            .add()
    }


    fun digKeyApply(carInfo: CarDkInitResponse) {
        DigKeyHelper.digKeyApply(carInfo.guid, carInfo.plateNumber, "3")
            .withProgress()
            .subscribe({
                view?.waitMQTT()
            }, OnNetErrorToast(view!!.getContext()))
            .add()
    }


}
