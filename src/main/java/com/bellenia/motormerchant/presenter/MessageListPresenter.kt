/*
 * Drives a paged message list: refresh resets the page counter to 1 and loadMore advances it, then
 * both use one shared fetch. The fetch replaces the list when the reply is for page 1 and appends
 * otherwise. On a failed reply or a network error it steps the counter back, so the same page is
 * tried again. Marking a message read and deleting one update that single item in the view. Those
 * two actions, and every first-page load, post an event under the activity's refresh-count key.
 */
package com.bellenia.motormerchant.presenter

import com.bellenia.digkey.utils.OnNetErrorToast
import com.bellenia.motormerchant.model.api.UserApi
import com.bellenia.motormerchant.model.bean.request.MessageDeleteRequest
import com.bellenia.motormerchant.model.dagger.DaggerAppComponent
import com.bellenia.motormerchant.utils.withRefresh
import com.bellenia.motormerchant.view.IMessageListView
import com.bellenia.motormerchant.view.activity.MessageListActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlin.math.max

class MessageListPresenter : BasePresenter<IMessageListView>() {
    @Inject
    lateinit var userApi: UserApi

    /**
     * Number of messages requested per page, sent along with the view's type and the current page.
     */
    private val pageSize = 20

    /**
     * 1-based page counter: refresh sets it to 1, loadMore increments it before fetching, and
     * failures decrement it but never below 1.
     */
    var page = 1

    override fun onBindView() {
        DaggerAppComponent.create().inject(this)
    }

    fun refresh() {
        page = 1
        getData()
    }

    fun loadMore() {
        // Incremented before the request, so getData asks for the next page; for example, from 3
        // it requests 4, and if that fails the counter goes back to 3.
        page++
        getData()
    }

    private fun getData() {
        add(userApi.messageList(view!!.type(), pageSize, page)
                .withRefresh(view!!.refreshLayout())
                .subscribe(Consumer {
                    if (it.success) {
                        // Branches on the page number echoed in the response, not on the local
                        // counter.
                        if (it.data.page == 1) {
                            view?.setNewData(it.data.list)
                            LiveEventBus.get<Unit>(MessageListActivity.OB_KEY_REFRESH_COUNT).post(Unit)
                        } else {
                            view?.loadMoreData(it.data.list)
                        }
                        // No-more-data is set once the counter equals totalPage; for example, page
                        // 5 of 5 stops further loading.
                        view?.refreshLayout()?.setNoMoreData(page == it.data.totalPage)
                    } else {
                        view?.toast(it.message)
                        // step back so the failed page is requested again
                        page = max(1, page - 1)
                    }
                }, OnNetErrorToast(view!!.getContext(), {
                    // Network errors undo the increment as well; max keeps a failed refresh at
                    // page 1 rather than 0.
                    page = max(1, page - 1)
                })))
    }

    fun markRead(id: String) {
        add(userApi.messageDetails(id)
                .subscribe(Consumer {
                    if (it.success) {
                        // Status is set to 1 on the returned detail before it is passed to the
                        // view; errors here are only printed.
                        it.data.status = 1
                        view?.changeStatus(it.data)
                        LiveEventBus.get<Unit>(MessageListActivity.OB_KEY_REFRESH_COUNT).post(Unit)
                    }

                }, Consumer { it.printStackTrace() }))

    }

    fun messageDelete(id: String) {
        add(userApi.messageDelete(MessageDeleteRequest(id)).withProgress {  }
                .subscribe(Consumer {
                    if (it.success) {
                        view?.toast("删除成功")
                        view?.delete(id)
                        LiveEventBus.get<Unit>(MessageListActivity.OB_KEY_REFRESH_COUNT).post(Unit)
                    } else {
                        view?.toast(it.message)
                    }
                }, OnNetErrorToast(view!!.getContext())))
    }
}
