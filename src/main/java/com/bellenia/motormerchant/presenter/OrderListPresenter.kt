/*
 * Drives a paged order list: pull-to-refresh resets the page counter to 1 and load-more advances
 * it, and both fetch one page of pageSize orders for the view's order type through OrderApi. The
 * page field is shared by these paths, and it is rolled back when a fetch fails so the next
 * load-more asks for the same page again. Cancel and confirm call the API, broadcast a refresh
 * event and tell the view which row changed. Injection in onBindView must run before any call uses
 * orderApi.
 */
package com.bellenia.motormerchant.presenter

import com.bellenia.digkey.utils.OnNetErrorToast
import com.bellenia.motormerchant.model.api.OrderApi
import com.bellenia.motormerchant.model.dagger.DaggerAppComponent
import com.bellenia.motormerchant.utils.withRefresh
import com.bellenia.motormerchant.view.IOrderListView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import javax.inject.Inject

class OrderListPresenter : BasePresenter<IOrderListView>() {
    @Inject
    lateinit var orderApi: OrderApi
    private var page = 1  // 页码
    private val pageSize = 10// 每页条数

    override fun onBindView() {
        // Fills orderApi; because the field is lateinit, any fetch made before this runs would
        // throw.
        DaggerAppComponent.create().inject(this)

        view?.refresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })
    }

    /** 下拉刷新 */
    fun refresh() {
        page = 1
        getData()
    }

    /** 上拉加载 */
    fun loadMore() {
        page++
        getData()
    }

    /**
     * 获取订单列表
     */
    fun getData() {
        // Needs a bound view, since view is force-unwrapped here for the order type code and the
        // refresh layout.
        val subscribe = orderApi.orderList(view!!.orderType.code, page, pageSize)
            .withRefresh(view!!.refresh)
            .subscribe(
                {
                    if (it.success) {
                        // Picks replace or append from the page number the server sends back, not
                        // from the local counter.
                        if (it.data.page == 1) {
                            view?.setNewData(it.data.list)
                        } else {
                            view?.loadMoreData(it.data.list)
                        }
                        // Load-more is switched off once the local page reaches totalPage. For
                        // example, page 3 of 3 ends paging, as does page 1 of 0.
                        view?.refresh?.setNoMoreData(page >= it.data.totalPage)
                    } else {
                        view?.toast(it.message)
                        // Undoes the increment made by loadMore, with a floor of 1: a failed load
                        // of page 3 leaves page at 2, and a failed refresh stays at 1.
                        page = Math.max(1, page - 1)
                    }
                },
                OnNetErrorToast(view!!.getContext()) {
                    page = Math.max(1, page - 1)
                }
            )
        add(subscribe)
    }

    /**
     * 取消订单
     */
    fun cancelOrder(orderId: Long, position: Int) {
        val subscribe = orderApi.cancelOrder(orderId)
            .subscribe(
                {
                    if (it.success) {
                        // Posts true under the orderListRefresh key so other subscribers can
                        // reload, and only then does the view update the row at position.
                        LiveEventBus.get<Boolean>("orderListRefresh").post(true)
                        view?.cancelOrderFinish(orderId, position)
                        view?.toast("订单已取消")
                    } else {
                        view?.toast(it.message)
                    }
                },
                OnNetErrorToast(view!!.getContext()) {}
            )
        add(subscribe)
    }

    /**
     * 确认订单
     */
    fun confirmOrder(orderId: Long, position: Int) {
        val subscribe = orderApi.confirmOrder(orderId)
            .subscribe(
                {
                    if (it.success) {
                        LiveEventBus.get<Boolean>("orderListRefresh").post(true)
                        view?.confirmOrderFinish(orderId, position)
                        view?.toast("订单已确认")
                    } else {
                        view?.toast(it.message)
                    }
                },
                OnNetErrorToast(view!!.getContext()) {}
            )
        add(subscribe)
    }
}
