/*
 * Loads one order's details, refreshes them, and runs cancel and confirm actions on that order.
 * Binding injects the API, wires pull-to-refresh to the same fetch and loads once straight away,
 * so the view must already supply orderId and refreshLayout. After a successful cancel or confirm,
 * it posts true under the orderListRefresh bus key and fetches the details again. A failed reply
 * shows the server message, and network errors go to OnNetErrorToast with an empty extra callback.
 */
package com.bellenia.motormerchant.presenter

import com.bellenia.digkey.utils.OnNetErrorToast
import com.bellenia.motormerchant.model.api.OrderApi
import com.bellenia.motormerchant.model.dagger.DaggerAppComponent
import com.bellenia.motormerchant.utils.withRefresh
import com.bellenia.motormerchant.view.IOrderDetailView
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.functions.Consumer
import javax.inject.Inject

class OrderDetailPresenter : BasePresenter<IOrderDetailView>() {
    @Inject
    lateinit var orderApi: OrderApi

    override fun onBindView() {
        // Injection has to run before getData, which reads orderApi.
        DaggerAppComponent.create().inject(this)
        view?.refreshLayout()?.setOnRefreshListener {
            getData()
        }
        getData()
    }

    fun getData() {
        // withRefresh ties the request to the view's refresh layout, and add registers the
        // subscription with the base presenter.
        add(orderApi.orderDetail(view!!.orderId)
            .withRefresh(view!!.refreshLayout())
            .subscribe(Consumer { data ->
                if (data.success) {
                    view?.setData(data.data)
                } else {
                    view?.toast(data.message)
                }
            }, OnNetErrorToast(view!!.getContext()) {
            })
        )
    }

    fun cancelOrder(orderId: Long) {
        add(orderApi.cancelOrder(orderId)
            .subscribe(Consumer { data ->
                if (data.success) {
                    // Tells any observer of orderListRefresh that this order changed; getData then
                    // fetches its detail again to show the new state.
                    LiveEventBus.get<Boolean>("orderListRefresh").post(true)
                    getData()
                    view?.toast("订单已取消")
                } else {
                    view?.toast(data.message)
                }
            }, OnNetErrorToast(view!!.getContext()) {
            })
        )
    }

    fun confirmOrder(orderId: Long) {
        // Same flow as cancelOrder; only the endpoint and the success message differ.
        add(orderApi.confirmOrder(orderId)
                .subscribe(Consumer { data ->
                    if (data.success) {
                        LiveEventBus.get<Boolean>("orderListRefresh").post(true)
                        getData()
                        view?.toast("订单已确认")
                    } else {
                        view?.toast(data.message)
                    }
                }, OnNetErrorToast(view!!.getContext()) {
                })
        )
    }
}
