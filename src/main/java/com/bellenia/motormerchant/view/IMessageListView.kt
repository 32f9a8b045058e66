/*
 * Message list contract: lists arrive through separate new-data and load-more calls, and single
 * messages change status or are deleted by id.
 */
package com.bellenia.motormerchant.view

import com.bellenia.motormerchant.base.IBaseView
import com.bellenia.motormerchant.model.bean.response.MessageListBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IMessageListView: IBaseView {
    fun refreshLayout(): SmartRefreshLayout
    fun setNewData(data: List<MessageListBean>)
    fun loadMoreData(data: List<MessageListBean>)
    fun changeStatus(message: MessageListBean)
    fun type(): Int
    fun delete(id: String)
}
