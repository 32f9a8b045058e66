/*
 * Shows a city picker made of a fixed title row, a four-column grid of hot cities and a
 * letter-grouped city list, all in one RecyclerView built from three delegate adapters on a
 * VirtualLayoutManager. setData, the view-interface callback, copies both lists into the fields
 * that the adapters read, then refreshes those adapters. A side letter bar scrolls the list: "#"
 * jumps to the top, and any other letter jumps to the first city with that letter. Tapping any
 * city returns its name under the "city" extra with RESULT_OK and closes the screen.
 */
package com.bellenia.motormerchant.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.bellenia.motormerchant.base.BaseMvpActivity
import com.bellenia.motormerchant.base.ViewBindingHolder
import com.bellenia.motormerchant.databinding.ActivityMerchantCitySelectBinding
import com.bellenia.motormerchant.databinding.ItemMcsaCityBinding
import com.bellenia.motormerchant.databinding.ItemMcsaHotCityBinding
import com.bellenia.motormerchant.databinding.ItemMcsaTitleBinding
import com.bellenia.motormerchant.model.bean.response.MerchantCityListResponse
import com.bellenia.motormerchant.presenter.MerchantCitySelectPresenter
import com.bellenia.motormerchant.view.IMerchantCitySelectView
import com.bellenia.motormerchant.widget.SideBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MerchantCitySelectActivity : BaseMvpActivity<IMerchantCitySelectView, MerchantCitySelectPresenter, ActivityMerchantCitySelectBinding>(), IMerchantCitySelectView {


    override fun initView() {
        bind.include.ibClose.setOnClickListener { finish() }


        val layoutManager = VirtualLayoutManager(this)
        bind.recyclerView.layoutManager = layoutManager

        // The order in which adapters are added sets the global positions: position 0 is the
        // title, then one position per hot city, then one per city. The side bar's scroll
        // arithmetic depends on this order.
        adapter = DelegateAdapter(layoutManager)
        adapter.addAdapter(titleAdapter)
        adapter.addAdapter(hotCityAdapter)
        adapter.addAdapter(cityAdapter)
        bind.recyclerView.adapter = adapter


        bind.sidebar.setTextDialog(bind.textHint)
        bind.sidebar.setOnTouchingLetterChangedListener(object : SideBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String) {
                if (s == "#") {
                    layoutManager.scrollToPositionWithOffset(0, 0)
                } else if (cities.size > 7) {
                    for (i in cities.indices) {
                        // The first city with a matching letter wins. For example, with 5 hot
                        // cities a match at index 3 scrolls to adapter position 3 + 1 + 5 = 9. If
                        // no city has the letter, the list does not move.
                        if (cities[i].letter == s) {
                            // city rows follow the title row and the hot cities
                            layoutManager.scrollToPositionWithOffset(i + 1 + hotCities.size, 0)
                            break
                        }
                    }
                }
            }
        })
    }

    /**
     * Assigned in initView, so it must not be read before that runs.
     */
    lateinit var adapter: DelegateAdapter
    /**
     * The adapters keep reading these same list objects, so setData replaces their contents in
     * place instead of swapping in new lists.
     */
    val hotCities = ArrayList<String>()
    val cities = ArrayList<MerchantCityListResponse.City>()

    /**
     * Each list is cleared and refilled before its adapter is notified, so item counts already
     * match the new data. An empty input empties that section, but the title row stays.
     */
    override fun setData(hotCities: List<String>, cities: List<MerchantCityListResponse.City>) {
        this.hotCities.clear()
        this.hotCities.addAll(hotCities)
        hotCityAdapter.notifyDataSetChanged()

        this.cities.clear()
        this.cities.addAll(cities)
        cityAdapter.notifyDataSetChanged()
    }


    override fun getRefreshLayout(): SmartRefreshLayout {
        return bind.refreshLayout
    }


    /**
     * These are created with the activity, and initView adds them to the DelegateAdapter in title,
     * hot city, city order.
     */
    val titleAdapter = TitleAdapter()
    val hotCityAdapter = HotCityAdapter()
    val cityAdapter = CityAdapter()



    inner class TitleAdapter : DelegateAdapter.Adapter<ViewBindingHolder<ItemMcsaTitleBinding>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemMcsaTitleBinding> {
            return ViewBindingHolder(ItemMcsaTitleBinding.inflate(layoutInflater))
        }

        override fun onBindViewHolder(holder: ViewBindingHolder<ItemMcsaTitleBinding>, position: Int) {
            holder.bind.tvTitle.text = "热门城市"
        }

        override fun onCreateLayoutHelper(): LayoutHelper {
            return SingleLayoutHelper()
        }

        override fun getItemCount(): Int {
            return 1
        }

    }

    inner class HotCityAdapter : DelegateAdapter.Adapter<ViewBindingHolder<ItemMcsaHotCityBinding>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemMcsaHotCityBinding> {
            return ViewBindingHolder(ItemMcsaHotCityBinding.inflate(layoutInflater))
        }

        override fun onBindViewHolder(holder: ViewBindingHolder<ItemMcsaHotCityBinding>, position: Int) {
            val hotCity = hotCities[position]
            holder.bind.tvHotCity.text = hotCity
            // The listener is rebound on every bind, so a recycled holder always reports the city
            // it currently shows.
            holder.bind.tvHotCity.setOnClickListener { callback(hotCity) }
        }

        override fun getItemCount(): Int {
            return hotCities.size
        }

        override fun onCreateLayoutHelper(): LayoutHelper {
            // Four columns with auto-expand off, so an incomplete last row keeps normal-width
            // cells instead of stretching them.
            return GridLayoutHelper(4).apply {
                setAutoExpand(false)
                hGap = dp(6, Unit)
                vGap = dp(10, Unit)
                bgColor = Color.WHITE
                paddingRight = dp(26, Unit)
                paddingLeft = dp(10, Unit)
                paddingBottom = dp(17, Unit)
            }
        }

    }

    inner class CityAdapter : DelegateAdapter.Adapter<ViewBindingHolder<ItemMcsaCityBinding>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemMcsaCityBinding> {
            return ViewBindingHolder(ItemMcsaCityBinding.inflate(layoutInflater))
        }

        override fun onBindViewHolder(holder: ViewBindingHolder<ItemMcsaCityBinding>, position: Int) {
            val city = cities[position]

            holder.bind.tvAlphabet.text = city.letter
            holder.bind.tvCity.text = city.name

            // the gap separates cities that share a letter
            if (position < cities.size - 1) {
                val nextCity = cities[position + 1]
                holder.bind.gap.visibility = if (city.letter == nextCity.letter) View.VISIBLE else View.GONE
            } else {
                holder.bind.gap.visibility = View.GONE
            }

            // the letter header is shown only on the first city of each letter
            if (position > 0) {
                val preCity = cities[position - 1]
                holder.bind.tvAlphabet.visibility = if (city.letter == preCity.letter) View.GONE else View.VISIBLE
            } else {
                holder.bind.tvAlphabet.visibility = View.VISIBLE
            }

            // Tapping a city whose name is null throws here.
            holder.bind.tvCity.setOnClickListener { callback(city.name!!) }
        }

        override fun getItemCount(): Int {
            return cities.size
        }

        override fun onCreateLayoutHelper(): LayoutHelper {
            return LinearLayoutHelper()
        }
    }

    /**
     * Shared by hot-city and city taps: it puts the name under "city", sets RESULT_OK and
     * finishes, so only one choice is ever returned.
     */
    fun callback(city: String) {
        val intent = Intent()
        intent.putExtra("city", city)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
