/*
 * Loads a car's shared keys into the view and changes a key's status in two network rounds around
 * an on-device authentication step. On binding, the presenter injects CarApi, hooks
 * pull-to-refresh, loads once, and reloads whenever an event is posted under CHANGED_KEY. A status
 * change requests init data, passes it to DkeyManager for authentication, and sends the resulting
 * message to the verify call, which updates one item. Each subscription is passed to
 * addDisposable.
 */
package com.bellenia.motormerchant.presenter

import androidx.lifecycle.Observer
import com.bridalin.sdk.dkey.constants.AuthenticateCommand
import com.bridalin.sdk.dkey.manager.DkeyManager
import com.bellenia.digkey.DigKeyHelper
import com.bellenia.digkey.model.api.netToMain
import com.bellenia.digkey.utils.FixDKCallBack
import com.bellenia.digkey.utils.OnNetErrorToast
import com.bellenia.motormerchant.model.api.CarApi
import com.bellenia.motormerchant.model.dagger.DaggerAppComponent
import com.bellenia.motormerchant.utils.withRefresh
import com.bellenia.motormerchant.view.ICarDetailsView
import com.jeremyliao.liveeventbus.LiveEventBus
import javax.inject.Inject

class CarDetailsPresenter : BasePresenter<ICarDetailsView>() {

    companion object {
        /**
         * Event key other screens post to so this list reloads; the posted Boolean value is
         * ignored.
         */
        const val CHANGED_KEY = "CarDetailsRefreshObserve"
    }

    @Inject
    lateinit var carApi: CarApi

    override fun onBindView() {
        // Must run before getData, because carApi is lateinit and reading it earlier throws.
        DaggerAppComponent.create().inject(this)
        view?.refreshLayout()?.setOnRefreshListener { getData() }
        getData()

        view?.lifecycleOwner?.let {
            LiveEventBus.get<Boolean>(CHANGED_KEY).observe(it, Observer { getData() })
        }
    }

    fun getData() {

        val disposable = carApi.sharedKeys(view!!.carId())
            .withRefresh(view!!.refreshLayout())
            .subscribe(
                {
                    // A reply with success false shows its message instead of keys; transport
                    // errors go to OnNetErrorToast.
                    if (it.success) {
                        view?.showKeys(it.data)
                    } else {
                        view?.toast(it.message)
                    }
                },
                OnNetErrorToast(view!!.context)
            )
        disposable.add()
    }

    fun changeKeyStatus(dKeyId: String, status: Int) {
        // The status is sent as its decimal string, so 2 becomes "2".
        val disposable = DigKeyHelper.updateDigKeyStatusInit(dKeyId, status.toString())
            .netToMain()
            .withProgress { }
            .subscribe(
                {
                    view?.showFingerprint()
                    DkeyManager.getInstance().doAuthenticate(
                        AuthenticateCommand.UPDATE_SHARED_DIGKEY, it,
                        FixDKCallBack(view!!.context) { message ->
                            changeKeyStatusCommit(dKeyId, status, message)
                        }
                    )
                },
                OnNetErrorToast(view!!.context)
            )
        disposable.add()
    }

    /**
     * The message comes from the authentication callback; only the item matching dKeyId is
     * updated, not the whole list.
     */
    private fun changeKeyStatusCommit(dKeyId: String, status: Int, message: String) {
        val disposable = DigKeyHelper.updateDigKeyStatusVerify(dKeyId, status.toString(), message)
            .netToMain()
            .withProgress { }
            .subscribe(
                {
                    view?.toast("操作成功")
                    view?.updateItem(dKeyId, it)
                },
                OnNetErrorToast(view!!.context)
            )
        disposable.add()

    }
    
}
