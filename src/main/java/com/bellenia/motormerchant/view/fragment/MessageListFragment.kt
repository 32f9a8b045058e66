/*
 * Shows paged messages of one type from MessageListPresenter in a RecyclerView with its own empty
 * view. refresh runs on creation, on pull-to-refresh and from the retry button, and loadMore runs
 * on the load-more gesture. setNewData replaces the rows and loadMoreData appends to them.
 * changeStatus and delete are callbacks keyed by message id: the first replaces a row and opens
 * the detail dialog, the second removes a row. Row taps and the swipe-revealed delete button go
 * back to the presenter.
 */
package com.bellenia.motormerchant.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.base.BaseMvpFragment
import com.bellenia.motormerchant.base.QuickAdapter
import com.bellenia.motormerchant.base.ViewBindingHolder
import com.bellenia.motormerchant.databinding.FragmentMessageListBinding
import com.bellenia.motormerchant.databinding.ItemMessageBinding
import com.bellenia.motormerchant.databinding.LayoutDialogMessageDetailsBinding
import com.bellenia.motormerchant.model.bean.response.MessageListBean
import com.bellenia.motormerchant.presenter.MessageListPresenter
import com.bellenia.motormerchant.view.IMessageListView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import dog.abcd.nicedialog.NiceDialog

/**
 * The messages of one type ("type"), paged; a tap reads one, a swipe deletes it.
 */
class MessageListFragment : BaseMvpFragment<IMessageListView, MessageListPresenter, FragmentMessageListBinding>(),
    IMessageListView {

    private val adapter = MessageAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        bind.recyclerView.adapter = adapter
        bind.empty.tvEmpty.setText(R.string.no_content)
        bind.empty.btnRetry.setOnClickListener { presenter.refresh() }
        bind.refreshLayout.setOnRefreshListener { presenter.refresh() }
        bind.refreshLayout.setOnLoadMoreListener { presenter.loadMore() }
        presenter.refresh()
    }

    /**
     * A missing "type" argument falls back to 1.
     */
    override fun type(): Int = requireArguments().getInt("type", 1)

    override fun refreshLayout(): SmartRefreshLayout = bind.refreshLayout

    override fun setNewData(data: List<MessageListBean>) {
        adapter.setList(data)
        // Rechecked after every replacement, so an empty result shows the empty view with its
        // retry button.
        showEmpty()
    }

    override fun loadMoreData(data: List<MessageListBean>) {
        adapter.addData(data)
    }

    override fun changeStatus(message: MessageListBean) {
        // Looked up by id rather than position, so the row is found even after deletions or
        // appended pages. With no match, only the dialog is shown.
        val index = adapter.data.indexOfFirst { it.id == message.id }
        if (index >= 0) adapter.setData(index, message)
        // A full-screen detail sheet sliding in from the bottom, filled from the message passed
        // in.
        NiceDialog(LayoutDialogMessageDetailsBinding::class.java)
            .config {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                animatorStyleRes = R.style.NiceDialog_Animation_SlideBottom
                backgroundColor = resources.getColor(R.color.foreground)
            }
            .bind {
                binding.title.tvTitle.text = "消息详情"
                binding.title.ibClose.setOnClickListener { dismiss() }
                binding.tvTopic.text = message.title
                binding.tvDateTime.text = message.createTime
                binding.tvContent.text = message.content
            }
            .show(childFragmentManager, "${javaClass.simpleName}details")
    }

    override fun delete(id: String) {
        val index = adapter.data.indexOfFirst { it.id == id }
        // An id that is not in the list changes nothing except the empty-view check.
        if (index >= 0) adapter.removeAt(index)
        showEmpty()
    }

    private fun showEmpty() {
        // Visible only while the adapter holds no rows.
        bind.empty.root.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    inner class MessageAdapter : QuickAdapter<MessageListBean, ItemMessageBinding>() {
        override fun createBinding(context: android.content.Context) = ItemMessageBinding.inflate(LayoutInflater.from(context), bind.recyclerView, false)

        override fun convert(holder: ViewBindingHolder<ItemMessageBinding>, item: MessageListBean) {
            val bind = holder.bind
            // Rows are recycled, so a row left swiped open for another message is closed without
            // animation before it is rebound.
            bind.swipeLayout.close(false)
            bind.tvTitle.text = item.title
            bind.tvContent.text = item.content
            bind.tvDateTime.text = item.createTime
            // Status 1 hides the new-message dot but keeps its space; any other status shows the
            // dot.
            bind.vNewer.visibility = if (item.status == 1) View.INVISIBLE else View.VISIBLE
            // The listeners are set again on every bind so they act on the message currently shown
            // in the row.
            bind.rlContent.setOnClickListener { presenter.markRead(item.id) }
            bind.tvDelete.setOnClickListener { presenter.messageDelete(item.id) }
        }
    }
}
