/*
 * Lists common questions fetched from CommonApi and opens a full-screen dialog with the answer
 * when a row is tapped. Dagger injects the API before the base onCreate. initView then sets up the
 * list, pull-to-refresh and row clicks, and starts the first load through getData. Each load
 * replaces the adapter's list on success or toasts the server message otherwise, and both outcomes
 * install the shared empty view. The inner ProblemAdapter shows each question's text and hides the
 * separator under the last row.
 */
package com.bellenia.motormerchant.view.activity

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellenia.digkey.utils.OnNetErrorToast
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.base.BaseActivity
import com.bellenia.motormerchant.base.QuickAdapter
import com.bellenia.motormerchant.base.ViewBindingHolder
import com.bellenia.motormerchant.databinding.ActivityCommonProblemBinding
import com.bellenia.motormerchant.databinding.ItemCommonProblemBinding
import com.bellenia.motormerchant.databinding.LayoutDialogMessageDetailsBinding
import com.bellenia.motormerchant.model.api.CommonApi
import com.bellenia.motormerchant.model.bean.response.CommonProblemResponse
import com.bellenia.motormerchant.model.dagger.DaggerAppComponent
import com.bellenia.motormerchant.utils.EmptyViewFactory
import com.bellenia.motormerchant.utils.withRefresh
import com.gyf.immersionbar.ktx.immersionBar

import dog.abcd.nicedialog.NiceDialog

import javax.inject.Inject

class CommonProblemActivity : BaseActivity<ActivityCommonProblemBinding>() {
    @Inject
    lateinit var commonApi: CommonApi

    /**
     * Built once in initView and reused for every load, so the placeholder is attached only after
     * a response arrives, not while the first request is pending.
     */
    lateinit var emptyView : EmptyViewFactory.EmptyView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so commonApi is already set if the base class reaches
        // initView during its own onCreate.
        DaggerAppComponent.create().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        bind.title.tvTitle.setText("常见问题")
        bind.title.ibClose.setOnClickListener { finish() }

        emptyView = EmptyViewFactory(this).build()

        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.recyclerView.adapter = adapter
        bind.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only adapter position 0 gets a top inset, leaving space above the first row
                // without spacing the others.
                if(parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, 10.dp(Unit), 0, 0)
                }
            }
        })

        // The position indexes straight into adapter.data, so the dialog shows the tapped row's
        // own record.
        adapter.setOnItemClickListener { _, _, position -> showDetails(adapter.data[position]) }

        bind.refreshLayout.setOnRefreshListener {
            getData()
        }
        getData()
    }

    fun getData() {
        commonApi.commonProblem()
            .withRefresh(bind.refreshLayout)
            .subscribe({response ->
                adapter.setEmptyView(emptyView)
                if(response.success) {
                    // setList replaces the whole list, so a refresh never duplicates earlier rows;
                    // on failure the previous rows stay as they were.
                    adapter.setList(response.data)
                } else {
                    toast(response.message)
                }
            }, OnNetErrorToast(this) {
                adapter.setEmptyView(emptyView)
            })
            .add()
    }

    /**
     * Created during construction, so it already exists when initView attaches it, even though it
     * is declared below initView.
     */
    val adapter : ProblemAdapter = ProblemAdapter()

    fun showDetails(details: CommonProblemResponse) {
        NiceDialog(LayoutDialogMessageDetailsBinding::class.java)
            .config {
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                setDimAmount(0.2f)
                setAnimatorStyleRes(R.style.NiceDialog_Animation_SlideBottom)
                setBackgroundColor(resources.getColor(R.color.foreground))
            }
            .bind {
                immersionBar {
                    fitsSystemWindows(true)
                    statusBarDarkFont(true)
                    navigationBarDarkIcon(true)
                    statusBarColor(R.color.foreground)
                    navigationBarColor(R.color.navigationBarColor)
                }


                binding.title.tvTitle.setText("FQA详情")
                binding.title.ibClose.setOnClickListener { dismiss() }
                binding.tvTopic.text = details.question
                // The shared details layout has a date field; it is hidden because nothing here
                // fills it.
                binding.tvDateTime.visibility = View.GONE
                binding.tvContent.text = details.answer
            }
            .show(supportFragmentManager, "${this@CommonProblemActivity::class.java.simpleName}details")
    }

    inner class ProblemAdapter : QuickAdapter<CommonProblemResponse, ItemCommonProblemBinding>() {
        /**
         * Inflates with the activity's layoutInflater rather than the given context, which the
         * inner class can reach.
         */
        override fun createBinding(context: Context): ItemCommonProblemBinding =
            ItemCommonProblemBinding.inflate(layoutInflater)

        override fun convert(
            holder: ViewBindingHolder<ItemCommonProblemBinding>,
            item: CommonProblemResponse
        ) {
            holder.bind.tvTitle.text = item.question
            // With three items, positions 0 and 1 keep the gap and position 2 (size - 1) hides it,
            // so no separator trails the list.
            holder.bind.gap.visibility = if(holder.bindingAdapterPosition == data.size - 1) View.GONE else View.VISIBLE
        }
    }
}
