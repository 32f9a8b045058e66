/*
 * Sends a merchant settle-in application built from the view's form fields. It then shows success
 * or the server's message.
 */
package com.bellenia.motormerchant.presenter

import com.bellenia.digkey.model.dagger.NetModule
import com.bellenia.digkey.utils.OnNetErrorToast
import com.bellenia.motormerchant.model.api.CommonApi
import com.bellenia.motormerchant.model.bean.request.SettleInApplyRequest
import com.bellenia.motormerchant.view.IMerchantSettleInView
import dog.abcd.fastmvp.FastPresenter

class MerchantSettleInPresenter : FastPresenter<IMerchantSettleInView>() {
    override fun onBindView() {}

    private val commonApi = CommonApi(NetModule.provideRetrofit())

    fun apply() {
        // The view is read once as non-null, so the callback uses the same view, and this throws
        // if no view is bound.
        val view = view!!
        add(commonApi.settleInApply(SettleInApplyRequest(view.merchantName, view.phoneNumber, view.merchantCity,
            view.merchantAddress, view.lat, view.lng))
            .subscribe({
                // A rejected response only shows a toast, and network errors go to
                // OnNetErrorToast.
                if (it.success) view.showSuccess() else view.toast(it.message)
            }, OnNetErrorToast(view.getContext())))
    }

}
