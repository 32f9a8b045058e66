/*
 * Builds a merchant sign-up screen from three one-row adapters stacked in a DelegateAdapter: a
 * banner, a form and a submit row. FormAdapter keeps the bound form row's binding, and the
 * IMerchantSettleInView getters read the field text from it, so the presenter always sees what is
 * currently typed. City and address are picked on other screens opened for a result.
 * onActivityResult writes those results into the form and stores the address coordinates in
 * latitude/longitude. The submit row checks the fields before calling presenter.apply(), and
 * showSuccess then opens the success screen and closes this one.
 */
package com.bellenia.motormerchant.view.activity

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.bellenia.motormerchant.base.BaseMvpActivity
import com.bellenia.motormerchant.base.ViewBindingHolder
import com.bellenia.motormerchant.databinding.ActivityMerchantSettleInBinding
import com.bellenia.motormerchant.databinding.ItemMsiaBannerBinding
import com.bellenia.motormerchant.databinding.ItemMsiaButtonBinding
import com.bellenia.motormerchant.databinding.ItemMsiaFormBinding
import com.bellenia.motormerchant.presenter.MerchantSettleInPresenter
import com.bellenia.motormerchant.utils.isPhoneNumber
import com.bellenia.motormerchant.view.IMerchantSettleInView

class MerchantSettleInActivity :
        BaseMvpActivity<IMerchantSettleInView, MerchantSettleInPresenter, ActivityMerchantSettleInBinding>(),
        IMerchantSettleInView {

    /**
     * Assigned in initView; it is the adapter that holds the three row adapters.
     */
    lateinit var adapter: DelegateAdapter
    val formAdapter = FormAdapter()
    val buttonAdapter = ButtonAdapter()
    /**
     * Request codes that onActivityResult matches to route each result to the right field, so the
     * two values must differ.
     */
    val CITY_SELECT_CODE = 10001
    val ADDRESS_SELECT_CODE = 10002
    /**
     * Stays 0.0 until an address result arrives; the presenter reads the pair through lat/lng.
     */
    var latitude = 0.0
    var longitude = 0.0

    /**
     * Each getter reads formAdapter.binding, so calling one before the form row has been bound
     * throws UninitializedPropertyAccessException.
     */
    override val merchantName: String
        get() = formAdapter.binding.etMerchantName.text.toString()
    override val merchantCity: String
        get() = formAdapter.binding.tvCity.text.toString()
    override val merchantAddress: String
        get() = formAdapter.binding.tvAddress.text.toString()
    override val phoneNumber: String
        get() = formAdapter.binding.etPhoneNumber.text.toString()
    override val lat: Double get() = latitude
    override val lng: Double get() = longitude

    override fun initView() {
        bind.include.ibClose.setOnClickListener { finish() }
        bind.include.tvTitle.text = "商家入驻"

        // The same manager must be given to both the DelegateAdapter and the RecyclerView, or the
        // per-adapter layout helpers are not applied.
        val manager = VirtualLayoutManager(this)
        adapter = DelegateAdapter(manager)

        // The order of addAdapter calls is the top-to-bottom order on screen: banner, form,
        // button.
        adapter.addAdapter(BannerAdapter())
        adapter.addAdapter(formAdapter)
        adapter.addAdapter(buttonAdapter)

        bind.recyclerView.layoutManager = manager
        bind.recyclerView.adapter = adapter
    }

    override fun showSuccess() {
        // Opens the success screen first and then finishes, so back navigation does not return to
        // the filled-in form.
        ARouter.getInstance()
                .build("/app/activity/auth/settle-in/success")
                .navigation()
        finish()
    }

    /**
     * Shows a fixed layout with nothing to bind, as one row placed by a SingleLayoutHelper.
     */
    inner class BannerAdapter :
            DelegateAdapter.Adapter<ViewBindingHolder<ItemMsiaBannerBinding>>() {
        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): ViewBindingHolder<ItemMsiaBannerBinding> {
            val binding = ItemMsiaBannerBinding.inflate(layoutInflater)
            return ViewBindingHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewBindingHolder<ItemMsiaBannerBinding>, position: Int) {

        }

        override fun getItemCount(): Int {
            return 1
        }

        override fun onCreateLayoutHelper(): LayoutHelper {
            return SingleLayoutHelper()
        }
    }

    inner class FormAdapter :
            DelegateAdapter.Adapter<ViewBindingHolder<ItemMsiaFormBinding>>() {
        /**
         * Set on each bind. With an item count of 1, the form row is the only holder, so this is
         * the binding the getters and onActivityResult write to.
         */
        lateinit var binding: ItemMsiaFormBinding

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): ViewBindingHolder<ItemMsiaFormBinding> {
            val binding = ItemMsiaFormBinding.inflate(layoutInflater)
            return ViewBindingHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewBindingHolder<ItemMsiaFormBinding>, position: Int) {
            binding = holder.bind
            // The city and address fields are not typed in. Tapping them opens a picker for a
            // result, with this activity as the caller so onActivityResult receives it.
            holder.bind.rlCity.setOnClickListener {
                ARouter.getInstance().build("/app/activity/city-select")
                        .navigation(this@MerchantSettleInActivity, CITY_SELECT_CODE)
            }
            holder.bind.rlAddress.setOnClickListener {
                ARouter.getInstance().build("/app/activity/address-select")
                        .navigation(this@MerchantSettleInActivity, ADDRESS_SELECT_CODE)
            }
        }

        override fun getItemCount(): Int {
            return 1
        }

        override fun onCreateLayoutHelper(): LayoutHelper {
            return SingleLayoutHelper()
        }
    }

    inner class ButtonAdapter :
            DelegateAdapter.Adapter<ViewBindingHolder<ItemMsiaButtonBinding>>() {

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): ViewBindingHolder<ItemMsiaButtonBinding> {
            val binding = ItemMsiaButtonBinding.inflate(layoutInflater)
            return ViewBindingHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewBindingHolder<ItemMsiaButtonBinding>, position: Int) {
            // The checks run in order and stop at the first failure. With an empty name and a bad
            // phone number, only the name message is shown.
            holder.bind.btnSubmit.setOnClickListener {
                if (merchantName.isEmpty()) {
                    toast("请输入商家名称")
                    return@setOnClickListener
                }
                if (merchantCity.isEmpty()) {
                    toast("请选择所在城市")
                    return@setOnClickListener
                }
                if (merchantAddress.isEmpty()) {
                    toast("请选择详细地址")
                    return@setOnClickListener
                }
                // The phone text must pass isPhoneNumber, so an empty phone field fails here.
                if (!phoneNumber.isPhoneNumber()) {
                    toast("请输入正确的手机号")
                    return@setOnClickListener
                }
                // Runs only when every check above passes.
                presenter.apply()
            }
            holder.bind.btnRead.setOnClickListener {
            }
        }

        override fun getItemCount(): Int {
            return 1
        }

        override fun onCreateLayoutHelper(): LayoutHelper {
            return SingleLayoutHelper()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A screen that was re-created gets its result before the list is laid out, so the result
        // is applied once the form row is bound.
        bind.recyclerView.post {
            // Both branches require RESULT_OK, so a cancelled picker leaves the form and the
            // coordinates unchanged.
            if (requestCode == CITY_SELECT_CODE && resultCode == Activity.RESULT_OK) {
                formAdapter.binding.tvCity.text = data?.getStringExtra("city")
            }
            if (requestCode == ADDRESS_SELECT_CODE && resultCode == Activity.RESULT_OK) {
                formAdapter.binding.tvAddress.text = data?.getStringExtra("address")
                // If data is null the old coordinate is kept. If the extra is absent,
                // getDoubleExtra returns 0.0.
                latitude = data?.getDoubleExtra("lat", 0.0) ?: latitude
                longitude = data?.getDoubleExtra("lng", 0.0) ?: longitude
            }
        }
    }

}
