/*
 * Shows one routed location on a Baidu map with a title and address, zoomed to 15 and marked with
 * a pin. ARouter injects the route arguments before super.onCreate, initView builds the map from
 * them, and the lifecycle overrides forward resume, pause and destroy to the MapView. Tapping the
 * address opens a map-selection dialog for the same point.
 */
package com.bellenia.motormerchant.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.LogoPosition
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.base.BaseActivity
import com.bellenia.motormerchant.databinding.ActivityMapPreviewBinding
import com.bellenia.motormerchant.view.dialog.MapSelectDialogFactory

class MapPreviewActivity : BaseActivity<ActivityMapPreviewBinding>() {

    /**
     * lateinit: reading it throws if the route did not supply title.
     */
    @Autowired(name = "title")
    lateinit var title: String

    @Autowired(name = "address")
    lateinit var address: String

    @JvmField
    @Autowired(name = "lat")
    var lat = 0.0

    @JvmField
    @Autowired(name = "lng")
    var lng = 0.0

    var map: BaiduMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the fields are filled before any base-class
        // setup runs.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        bind.title.ibClose.setOnClickListener {
            finish()
        }
        bind.title.tvTitle.text = title
        bind.tvAddress.text = address

        map = bind.mapView.map
        //以目标位置为中心
        val mapStatus = MapStatus.Builder()
            .zoom(15f)
            .target(LatLng(lat, lng))
            .build()
        // Safe call because map is nullable, although it has just been assigned from the MapView.
        map?.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))

        //百度地图 logo 移至右上角
        bind.mapView.logoPosition = LogoPosition.logoPostionRightTop
        //隐藏缩放控件
        bind.mapView.showZoomControls(false)

        //导航位置marker
        val markerLatLng = LatLng(lat, lng)
        // The marker is placed at the same lat/lng used as the camera centre, so it starts in the
        // middle of the view.
        map?.addOverlay(
            MarkerOptions().position(markerLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker))
        )

        bind.llAddress.setOnClickListener {
            // Builds a new dialog on each tap, using the "mapSelect" tag.
            MapSelectDialogFactory(this, LatLng(lat, lng), address).create()
                .show(supportFragmentManager, "mapSelect")
        }
    }

    override fun onResume() {
        super.onResume()
        // The MapView needs these lifecycle calls forwarded by hand; onDestroy releases its
        // resources after super.onDestroy.
        bind.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        bind.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        bind.mapView.onDestroy()
    }
}
