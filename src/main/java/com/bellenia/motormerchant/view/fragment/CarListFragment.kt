/*
 * Lists the cars CarListPresenter returns for one type in a RecyclerView with an empty view.
 * Loading starts when the view is created, on pull-to-refresh, and on any refreshCarList post;
 * that last case also posts refreshStatistics. Changes do not patch single rows: updateItem posts
 * both events, so every car list reloads. A tap opens the car details with the row item as a
 * parcelable. A long press asks for confirmation, then asks the presenter to delete the car by id
 * and dkId.
 */
package com.bellenia.motormerchant.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bellenia.motormerchant.base.BaseMvpFragment
import com.bellenia.motormerchant.base.QuickAdapter
import com.bellenia.motormerchant.base.ViewBindingHolder
import com.bellenia.motormerchant.config.ARouterPath
import com.bellenia.motormerchant.config.Urls
import com.bellenia.motormerchant.databinding.FragmentCarListBinding
import com.bellenia.motormerchant.databinding.ItemCarBinding
import com.bellenia.motormerchant.model.bean.response.CarDkListResponse
import com.bellenia.motormerchant.presenter.CarListPresenter
import com.bellenia.motormerchant.utils.EmptyViewFactory
import com.bellenia.motormerchant.view.ICarListView
import com.bellenia.motormerchant.view.dialog.DialogAlertFactory
import com.bellenia.motormerchant.view.dialog.DialogFingerprintFactory
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The merchant's cars of one kind ("type": -1 all, 1 another shop's, 2 rented); a row opens the
 * car, a long press deletes it.
 */
class CarListFragment : BaseMvpFragment<ICarListView, CarListPresenter, FragmentCarListBinding>(), ICarListView {

    companion object {
        /** Any post reloads every car list. */
        val refreshCarList: Observable<Boolean> = LiveEventBus.get("refreshCarList")

        /** Posted when the cars changed, so the car tabs reload their counts. */
        val refreshStatistics: Observable<Boolean> = LiveEventBus.get("refreshStatistics")
    }

    private val adapter = CarAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        bind.recyclerView.adapter = adapter
        adapter.setEmptyView(EmptyViewFactory(requireContext()).build())
        // The row's own item object is passed along, not a copy fetched again.
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build(ARouterPath.Activity.CAR_DETAILS_ACTIVITY)
                .withParcelable("carInfo", adapter.getItem(position))
                .navigation()
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            val car = adapter.getItem(position)
            // Delete is requested only from the dialog's onNext callback, for the row that was
            // long-pressed.
            DialogAlertFactory(requireContext()).onNext {
                presenter.deleteCar(car.id!!, car.dkId!!)
            }.create().bind {
                binding.tvTitle.text = "删除车辆"
                binding.tvMessage.text = "确定删除${car.nameLabel}吗？删除后钥匙将失效。"
            }.show(childFragmentManager, "${javaClass.simpleName}delete")
            // Returning true consumes the long press so the row's click does not fire as well.
            true
        }
        bind.refreshLayout.setOnRefreshListener { presenter.getData() }
        // Observed with the view's lifecycle, so the observer is dropped when the view is
        // destroyed, even if the fragment stays.
        refreshCarList.observe(viewLifecycleOwner, Observer {
            presenter.getData()
            refreshStatistics.post(true)
        })
        presenter.getData()
    }

    /**
     * A missing "type" argument falls back to -1.
     */
    override fun type(): Int = requireArguments().getInt("type", -1)

    override fun setNewData(data: List<CarDkListResponse>) {
        adapter.setList(data)
    }

    override fun refreshLayout(): SmartRefreshLayout = bind.refreshLayout

    /**
     * Reloads instead of updating one row: posting refreshCarList reaches this list and every
     * other live car list, and each one reloads.
     */
    override fun updateItem(dkId: String, status: Int) {
        refreshCarList.post(true)
        refreshStatistics.post(true)
    }

    override fun showFingerprint(): DialogFingerprintFactory =
        DialogFingerprintFactory.createAndShow(true, requireContext(), childFragmentManager, "${javaClass.simpleName}finger")

    inner class CarAdapter : QuickAdapter<CarDkListResponse, ItemCarBinding>() {
        // Inflated against the RecyclerView without attaching, so the row gets its layout params
        // from the list.
        override fun createBinding(context: Context) = ItemCarBinding.inflate(LayoutInflater.from(context), bind.recyclerView, false)

        override fun convert(holder: ViewBindingHolder<ItemCarBinding>, item: CarDkListResponse) {
            val bind = holder.bind
            // image is a path appended to BASE_URL.
            Glide.with(context).load(Urls.BASE_URL + item.image).into(bind.ivCar)
            bind.tvCarName.text = item.nameLabel
            // A null model or plate becomes empty text, so with only a plate the line starts with
            // a space.
            bind.tvCarInfo.text = "${item.modelLabel ?: ""} ${item.plateNumber ?: ""}"
            // Only the value 1 counts as own shop, and only 1 as rented; any other value shows the
            // other label.
            bind.tvCarLabel.text = if (item.isOurShop == 1) "本店" else "他店"
            bind.tvCarStatus.text = if (item.rentStatus == 1) "出租中" else "空闲"
        }
    }
}
