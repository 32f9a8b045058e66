/*
 * Loads the car list and handles taking a car's digital key out of service. deleteCar first checks
 * the car's rent status. Only if the server allows deletion does it call changeKeyStatus, which
 * fetches init data, shows the fingerprint prompt and authenticates through DkeyManager. The
 * result of that authentication feeds changeKeyStatusCommit, which verifies the change, updates
 * the list row and sends a message. Every subscription goes through add so the base presenter can
 * dispose of it. onBindView must run first, or the lateinit APIs throw.
 */
package com.bellenia.motormerchant.presenter

import com.bridalin.sdk.dkey.constants.DigKeyStatus
import com.bridalin.sdk.dkey.manager.DkeyManager
import com.bellenia.digkey.DigKeyHelper
import com.bellenia.digkey.model.api.netToMain
import com.bellenia.digkey.utils.FixDKCallBack
import com.bellenia.digkey.utils.OnNetErrorToast
import com.bellenia.motormerchant.model.api.CarApi
import com.bellenia.motormerchant.model.api.CommonApi
import com.bellenia.motormerchant.model.bean.request.SendMessageRequest
import com.bellenia.motormerchant.model.dagger.DaggerAppComponent
import com.bellenia.motormerchant.utils.withRefresh
import com.bellenia.motormerchant.view.ICarListView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class CarListPresenter : BasePresenter<ICarListView>() {
    @Inject
    lateinit var carApi: CarApi

    @Inject
    lateinit var commonApi: CommonApi

    override fun onBindView() {
        // Fills carApi and commonApi; nothing else in this class sets them.
        DaggerAppComponent.create().inject(this)
    }

    fun getData() {
        // Fetches cars for the view's type, and withRefresh ties the request to the refresh
        // layout.
        val disposable = carApi.carDkList(view?.type())
            .withRefresh(view!!.refreshLayout())
            .subscribe(Consumer {
                if (it.success) {
                    view?.setNewData(it.data)
                } else
                    view?.toast(it.message)
            }, OnNetErrorToast(view!!.getContext()))
        add(disposable)
    }

    fun deleteCar(carId: String, dKeyId: String) {
        val disposable = carApi.getRentStatus(carId)
            .withProgress { }
            .subscribe(Consumer {
                if (it.success) {
                    // When isDel is false the car cannot be removed, and the server's msg says
                    // why.
                    if (it.data.isDel)
                        // Deletion means setting the key status to UNREGISTERED through the
                        // two-step key flow.
                        changeKeyStatus(carId,dKeyId, DigKeyStatus.UNREGISTERED)
                    else
                        view?.toast(it.data.msg)
                } else view?.toast(it.message)
            }, OnNetErrorToast(view!!.getContext()))
        add(disposable)
    }

    fun changeKeyStatus(carId: String, dKeyId: String, status: Int) {
        // Step one: the init result is passed to doAuthenticate.
        val disposable = DigKeyHelper.updateDigKeyStatusInit(
            dKeyId, status.toString()
        ).netToMain()
            .withProgress { }
            .subscribe(Consumer {
                view?.showFingerprint()
                DkeyManager.getInstance().doAuthenticate(
                    4,
                    it,
                    FixDKCallBack(view!!.getContext()) {
                        // The string from FixDKCallBack becomes the message that the verify step
                        // sends.
                        changeKeyStatusCommit(carId, dKeyId, status,it)
                    }
                )
            }, OnNetErrorToast(view!!.getContext()))
        add(disposable)
    }

    internal fun changeKeyStatusCommit(carId: String, dKeyId: String, status: Int,message: String) {
        val disposable = DigKeyHelper.updateDigKeyStatusVerify(
            dKeyId, status.toString(), message
        ).netToMain()
            .withProgress { }
            .subscribe(Consumer {
                view?.toast("操作成功")
                // Updates the row from the returned data, so the list does not need reloading.
                view?.updateItem(dKeyId, it)
                // Both outcomes of this request are ignored, so a failure here does not undo the
                // status change.
                val disposable = commonApi.sendMessage(SendMessageRequest(306, null, carId))
                    .subscribe({

                    },{

                    })
                add(disposable)
            }, OnNetErrorToast(view!!.getContext()))
        add(disposable)
    }
}
