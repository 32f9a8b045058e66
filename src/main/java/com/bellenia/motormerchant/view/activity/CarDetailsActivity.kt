/*
 * Shows one car, passed in the intent as "carInfo", and the keys shared from it. The presenter
 * does the network work and calls back showKeys and updateItem. Keys whose status is UNREGISTERED
 * are filtered out before display, and updateItem removes a key that becomes unregistered, so the
 * list and the share count hold only registered keys. Tapping a status asks the presenter to
 * toggle between ENABLED and DISABLED. Delete asks it to set UNREGISTERED, and edit opens the
 * share screen with the key.
 */
package com.bellenia.motormerchant.view.activity

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bellenia.motormerchant.base.BaseMvpActivity
import com.bridalin.sdk.dkey.constants.DigKeyStatus
import com.bellenia.motormerchant.base.QuickAdapter
import com.bellenia.motormerchant.base.ViewBindingHolder
import com.bellenia.motormerchant.config.ARouterPath
import com.bellenia.motormerchant.config.Urls
import com.bellenia.motormerchant.databinding.ActivityCarDetailsBinding
import com.bellenia.motormerchant.databinding.ItemCarKeyBinding
import com.bellenia.motormerchant.model.bean.response.CarDkListResponse
import com.bellenia.motormerchant.model.bean.response.CarSharedKeyListResponse
import com.bellenia.motormerchant.presenter.CarDetailsPresenter
import com.bellenia.motormerchant.view.ICarDetailsView
import com.bellenia.motormerchant.view.dialog.DialogFingerprintFactory
import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * One car ("carInfo") and the keys shared from it: lock or unlock a key by its status, delete it,
 * change its end time, or share a new one.
 */
class CarDetailsActivity : BaseMvpActivity<ICarDetailsView, CarDetailsPresenter, ActivityCarDetailsBinding>(),
    ICarDetailsView {

    /**
     * Read from the intent on every access rather than kept; it throws if the extra is absent.
     */
    private val carInfo: CarDkListResponse get() = intent.getParcelableExtra("carInfo")!!

    private val adapter = KeyAdapter()

    override fun initView() {
        bind.ibClose.setOnClickListener { finish() }
        Glide.with(this).load(Urls.BASE_URL + carInfo.image).into(bind.ivCar)
        bind.tvCarName.text = carInfo.nameLabel
        bind.tvCarInfo.text = carInfo.buildCarInfoStr()
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.recyclerView.adapter = adapter
        bind.ibShare.setOnClickListener {
            // shareCount is the number of keys shown, which counts only registered ones.
            ARouter.getInstance().build(ARouterPath.Activity.CAR_KEY_SHARE_ACTIVITY)
                .withParcelable("carInfo", carInfo)
                .withInt("shareCount", adapter.data.size)
                .navigation()
        }
    }

    /**
     * The presenter gets the car id through this; a car without an id throws.
     */
    override fun carId(): String = carInfo.id!!

    override fun refreshLayout(): SmartRefreshLayout = bind.refreshLayout

    override fun showKeys(carSharedKeyListRes: List<CarSharedKeyListResponse>) {
        // The adapter's data is replaced by a new list without UNREGISTERED keys.
        adapter.setList(carSharedKeyListRes.filter { it.status != DigKeyStatus.UNREGISTERED })
        // The count follows the filtered list. For example, three keys of which one is
        // UNREGISTERED give 已分享2把车钥匙; none left gives 未分享钥匙 and shows the empty view.
        bind.tvShareCount.text = if (adapter.data.isEmpty()) "未分享钥匙" else "已分享${adapter.data.size}把车钥匙"
        bind.empty.root.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Finds the key by dkId, and an unknown id is ignored. Any status other than UNREGISTERED is
     * written into the item in place and only that row is redrawn.
     */
    override fun updateItem(dkId: String, status: Int) {
        val index = adapter.data.indexOfFirst { it.dkId == dkId }
        if (index < 0) return
        if (status == DigKeyStatus.UNREGISTERED) {
            adapter.removeAt(index)
        } else {
            adapter.data[index].status = status
            adapter.notifyItemChanged(index)
        }
        // A copy of the adapter's data is passed, so showKeys does not hand setList the adapter's
        // own list. This refreshes the count text and the empty view after the change.
        showKeys(adapter.data.toList())
    }

    override fun showFingerprint(): DialogFingerprintFactory =
        DialogFingerprintFactory.createAndShow(true, this, supportFragmentManager, "${javaClass.simpleName}finger")

    inner class KeyAdapter : QuickAdapter<CarSharedKeyListResponse, ItemCarKeyBinding>() {
        override fun createBinding(context: android.content.Context) = ItemCarKeyBinding.inflate(LayoutInflater.from(context))

        override fun convert(holder: ViewBindingHolder<ItemCarKeyBinding>, item: CarSharedKeyListResponse) {
            val bind = holder.bind
            Glide.with(bind.ivAvatar).load(Urls.BASE_URL + item.image).into(bind.ivAvatar)
            // Shows name when present, otherwise nikeName.
            bind.tvNickname.text = item.name ?: item.nikeName
            bind.tvPhone.text = item.mobile
            bind.tvDateTime.text = "${item.beginTime} 至 ${item.expiryTime}"
            // Expiry comes before status: an expired key reads 已过期 even when locked. Otherwise
            // DISABLED reads 已锁定 and any other status reads 使用中.
            bind.tvStatus.text = when {
                !item.isValid -> "已过期"
                item.status == DigKeyStatus.DISABLED -> "已锁定"
                else -> "使用中"
            }
            // DISABLED asks for ENABLED; any other status, an expired key included, asks for
            // DISABLED.
            bind.tvStatus.setOnClickListener { presenter.changeKeyStatus(item.dkId,
                if (item.status == DigKeyStatus.DISABLED) DigKeyStatus.ENABLED else DigKeyStatus.DISABLED) }
            // Deleting is the same status call with UNREGISTERED; the row disappears when
            // updateItem receives that status.
            bind.tvDelete.setOnClickListener { presenter.changeKeyStatus(item.dkId, DigKeyStatus.UNREGISTERED) }
            bind.tvUpdate.setOnClickListener {
                // Opens the same share screen as the share button, with keyInfo added so it edits
                // this key.
                ARouter.getInstance().build(ARouterPath.Activity.CAR_KEY_SHARE_ACTIVITY)
                    .withParcelable("carInfo", carInfo)
                    .withParcelable("keyInfo", item)
                    .withInt("shareCount", adapter.data.size)
                    .navigation()
            }
        }
    }
}
