/*
 * Lets the user pick a merchant location on a Baidu map and hands it back to the calling screen.
 * After location permission is granted, a one-time location fix centres the map. It then runs a
 * suggestion search that uses the fix's street as the keyword. Keywords typed in the search sheet
 * go through the same SuggestionSearch. Each search result replaces the list, moves the map to the
 * first suggestion that has coordinates, and redraws numbered markers that match the list rows.
 * Tapping a row returns address, lat and lng with RESULT_OK. The startLocation permission callback
 * uses locationClient, so initView must have assigned it before that callback runs.
 */
package com.bellenia.motormerchant.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.base.BaseMvpActivity
import com.bellenia.motormerchant.base.QuickAdapter
import com.bellenia.motormerchant.base.ViewBindingHolder
import com.bellenia.motormerchant.databinding.ActivityMerchantAddressSelectBinding
import com.bellenia.motormerchant.databinding.ItemAsdAddressBinding
import com.bellenia.motormerchant.presenter.MerchantAddressSelectPresenter
import com.bellenia.motormerchant.view.IMerchantAddressSelectView
import com.bellenia.motormerchant.view.dialog.DialogAddressSearch
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 商家地址选择
 */
class MerchantAddressSelectActivity :
        BaseMvpActivity<IMerchantAddressSelectView, MerchantAddressSelectPresenter, ActivityMerchantAddressSelectBinding>(),
        IMerchantAddressSelectView {

    /**
     * Created with the activity and destroyed in onDestroy. Its one result listener is set in
     * initView and serves both the location-driven search and the typed search.
     */
    val suggestionSearch: SuggestionSearch = SuggestionSearch.newInstance()

    lateinit var baiduMap: BaiduMap
    lateinit var locationClient: LocationClient
    lateinit var drawLayout: LinearLayout
    lateinit var drawTextView: TextView
    /**
     * Stays empty until a location fix reports a non-null city. Both searches read it, so a search
     * typed before any fix is sent with an empty city.
     */
    var city = ""

    /**
     * Shared with the search sheet. Its data list is also what addMarkers numbers, so rows and
     * markers stay in step.
     */
    val adapter = AddressAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startLocation()
    }

    override fun initView() {

        bind.include.tvTitle.text = "选择地点"
        bind.include.ibClose.setOnClickListener {
            finish()
        }
        initDrawView()
        val mapView = bind.mapView
        baiduMap = mapView.map
        baiduMap.isMyLocationEnabled = true
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18f))
        locationClient = LocationClient(this)
        val option = LocationClientOption()
        option.setOpenGps(true)
        option.setCoorType("bd09ll")
        // A scan span of 0 together with once-location asks for a single fix rather than periodic
        // updates.
        option.scanSpan = 0
        option.isOnceLocation = true
        // Address data is needed because the listener drops any fix without a street and reads the
        // city from the fix.
        option.setIsNeedAddress(true)
        option.setNeedNewVersionRgc(true)

        locationClient.locOption = option
        locationClient.registerLocationListener(LocationListener())

        val emptyView = TextView(this).apply {
            setTextColor(getColor(R.color.text_color_hint))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setPadding(0, dp(15), 0, dp(15))
            gravity = Gravity.CENTER_HORIZONTAL
            text = "暂无结果"
        }
        adapter.setEmptyView(emptyView)
        // For key "Gate" and address "North Rd", the result is "North Rd-Gate". If no item is at
        // the position, RESULT_OK is still returned, but with no extras.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            adapter.getItem(position)?.apply {
                intent.putExtra("address", "$address-$key")
                intent.putExtra("lat", pt.latitude)
                intent.putExtra("lng", pt.longitude)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Does not limit results to the city (citylimit false), and biases them towards whatever
        // the map is centred on at the moment the keyword arrives.
        val search = DialogAddressSearch(adapter) {
            suggestionSearch.requestSuggestion(
                    SuggestionSearchOption().run {
                        city(city)
                        citylimit(false)
                        keyword(it)
                        location(baiduMap.mapStatus.target)
                    }
            )
        }
        // A sheet that the system re-created with this screen takes this one's adapter and search.
        (supportFragmentManager.findFragmentByTag(javaClass.simpleName) as DialogAddressSearch?)?.apply {
            adapter = search.adapter
            callback = search.callback
        } ?: search.show(supportFragmentManager, javaClass.simpleName)

        suggestionSearch.setOnGetSuggestionResultListener(object : OnGetSuggestionResultListener {
            override fun onGetSuggestionResult(result: SuggestionResult) {
                // The list is cleared first so each result replaces the old one. If allSuggestions
                // is null, the list stays empty, the empty view shows, and addMarkers clears the
                // map.
                adapter.setNewData(ArrayList())
                // Suggestions without a point are skipped here and below, because markers and the
                // returned lat/lng both need one.
                result.allSuggestions?.firstOrNull { it.pt != null }?.also {
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(it.pt))
                }
                result.allSuggestions?.onEach {
                    if (it.pt != null) {
                        adapter.addData(it)
                    }
                }
                // The third row is shown as "3." and gets marker 3, because both count from the
                // same list.
                addMarkers(adapter.data)
            }

        })
    }

    fun startLocation() {
        // If permission is denied, the screen shows a toast and closes without ever starting the
        // location client.
        add(RxPermissions(this)
                .request(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe {
                    if (it)
                        locationClient.start()
                    else {
                        toast("请授予${getString(R.string.app_name)}定位权限")
                        finish()
                    }
                })
    }

    override fun onResume() {
        super.onResume()
        bind.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        bind.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        suggestionSearch.destroy()
        locationClient.stop()
        baiduMap.isMyLocationEnabled = false
        bind.mapView.onDestroy()
    }

    fun addMarkers(suggestions: List<SuggestionResult.SuggestionInfo>) {
        // Removes every overlay, so the previous search's markers disappear before the new set is
        // added.
        baiduMap.clear()
        val listOptions = ArrayList<OverlayOptions>()
        for ((i, v) in suggestions.withIndex()) {
            listOptions.add(
                    MarkerOptions()
                            .icon(drawIcon(i + 1))
                            .position(v.pt)
            )

        }
        baiduMap.addOverlays(listOptions)

    }

    /**
     * Inner so that it can reach baiduMap, city and suggestionSearch.
     */
    inner class LocationListener : BDAbstractLocationListener() {

        override fun onReceiveLocation(location: BDLocation?) {
            // The location callback can arrive after the activity is destroyed, and the map must
            // not be touched then. A failed fix comes without a street, and the map stays put.
            if (isDestroyed) return
            location?.takeIf { !it.street.isNullOrEmpty() }?.also {
                val mapData = MyLocationData.Builder()
                        .accuracy(it.radius)
                        .direction(it.direction)
                        .latitude(it.latitude)
                        .longitude(it.longitude)
                        .build()
                baiduMap.setMyLocationData(mapData)
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(LatLng(it.latitude, it.longitude)))
                // The city is replaced only when the fix carries one; otherwise the earlier value
                // is kept.
                it.city?.apply {
                    city = this
                }
                // Searches the street name near the fix. Its result goes through the same
                // listener, so it fills the list before the user types anything.
                suggestionSearch.requestSuggestion(
                        SuggestionSearchOption().run {
                            city(city)
                            keyword(it.street)
                            location(LatLng(it.latitude, it.longitude))
                        }
                )
            }
        }
    }

    class AddressAdapter :
            QuickAdapter<SuggestionResult.SuggestionInfo, ItemAsdAddressBinding>() {
        override fun createBinding(context: Context): ItemAsdAddressBinding {
            return ItemAsdAddressBinding.inflate(LayoutInflater.from(context))
        }

        override fun convert(helper: ViewBindingHolder<ItemAsdAddressBinding>, item: SuggestionResult.SuggestionInfo) {
            // adapterPosition is zero-based, so +1 gives the same number that drawIcon puts on the
            // marker.
            helper.bind?.tvName?.text = "${(helper.adapterPosition + 1)}." + (item.key)
            // Falls back to the key when there is no address, so the detail line is never blank.
            helper.bind?.tvDetail?.text = if (item.address.isNullOrEmpty()) item.key else item.address
        }
    }

    /**
     * Builds a single reusable marker view. It must exist before drawIcon runs, which happens
     * after initView calls this first.
     */
    fun initDrawView() {
        drawLayout = LinearLayout(this)
        layoutInflater.inflate(R.layout.view_marker_icon, drawLayout, true)
        drawTextView = drawLayout.findViewById(R.id.tvNumber)
    }

    /**
     * Every icon is drawn from the same view: the number is set, then the view is snapshotted into
     * a bitmap. The text must therefore be set right before each snapshot, and calls cannot
     * interleave.
     */
    fun drawIcon(index: Int): BitmapDescriptor {
        drawTextView.text = "$index"
        return BitmapDescriptorFactory.fromView(drawLayout)
    }

}
