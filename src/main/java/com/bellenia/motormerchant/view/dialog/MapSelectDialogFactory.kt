/*
 * Builds a bottom-sheet dialog that opens driving directions to one destination in an installed
 * map app. config sets how the dialog is laid out. binder runs on the shown fragment: it checks
 * three map packages, hides the rows for missing ones and wires each remaining row to a private
 * launcher. Each launcher builds an app-specific URI and starts it through the factory's context.
 * All three launchers share the constructor's coordinates and name.
 */
package com.bellenia.motormerchant.view.dialog

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.baidu.mapapi.model.LatLng
import com.bellenia.digkey.utils.showToast
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.databinding.LayoutDialogSelectMapBinding
import com.bellenia.motormerchant.utils.JZLocationConverter
import dog.abcd.nicedialog.NiceDialogConfig
import dog.abcd.nicedialog.NiceDialogFactory
import dog.abcd.nicedialog.NiceDialogFragment

/**
 * latLng is treated as BD-09: Baidu receives it unchanged, while the AMap and Tencent launchers
 * first convert it to GCJ-02.
 */
class MapSelectDialogFactory(
    context: Context,
    val latLng: LatLng,
    val name: String
) : NiceDialogFactory<LayoutDialogSelectMapBinding, Unit, Unit>(context) {

    /**
     * A full-width sheet that fits its content, sits at the bottom and slides in. It can be
     * cancelled and dims the background slightly.
     */
    override fun config(): (NiceDialogConfig.() -> Unit) = {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        gravity = Gravity.BOTTOM
        cancelable = true
        dimAmount = 0.2f
        animatorStyleRes = R.style.NiceDialog_Animation_SlideBottom
    }

    override fun binder(): (NiceDialogFragment<LayoutDialogSelectMapBinding>.() -> Unit) = {

        // Hide entries for map apps that are not installed
        var removeCount = 0
        if (!checkMapAppsIsExist("com.autonavi.minimap")) {
            binding.gapAMap.visibility = View.GONE
            binding.tvAMap.visibility = View.GONE
            removeCount++
        }

        if (!checkMapAppsIsExist("com.baidu.BaiduMap")) {
            binding.gapBaidu.visibility = View.GONE
            binding.tvBaidu.visibility = View.GONE
            removeCount++
        }

        if (!checkMapAppsIsExist("com.tencent.map")) {
            binding.gapTencent.visibility = View.GONE
            binding.tvTencent.visibility = View.GONE
            removeCount++
        }

        if (removeCount >= 3) {
            showToast(requireContext(), "请先安装高德地图、百度地图或腾讯地图")
            this.dismiss()
        }

        binding.tvAMap.setOnClickListener {
            // Every launcher row dismisses the dialog right after starting the map activity.
            openGaoDeMap(latLng.latitude, latLng.longitude, name)
            this.dismiss()
        }

        binding.tvBaidu.setOnClickListener {
            openBaiduMap(latLng.latitude, latLng.longitude, name)
            this.dismiss()
        }

        binding.tvTencent.setOnClickListener {
            openTencent(latLng.latitude, latLng.longitude, name)
            this.dismiss()
        }

        binding.tvCancel.setOnClickListener {
            this.dismiss()
        }
    }

    /**
     * Uses Baidu's URI scheme in driving mode. The origin is a text label, and the destination
     * combines the name with the raw latitude and longitude.
     */
    private fun openBaiduMap(dlatitude: Double, dlongitude: Double, dname: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data =
                Uri.parse("baidumap://map/direction?origin=我的位置&destination=name:$dname|latlng:$dlatitude,$dlongitude&mode=driving&sy=3&index=0&target=1")
        }
        context.startActivity(intent)
    }

    private fun openGaoDeMap(dlatitude: Double, dlongitude: Double, dname: String) {
        // The coordinates are converted to GCJ-02 before they are placed in the URI.
        val ll = JZLocationConverter.bd09ToGcj02(
            JZLocationConverter.LatLng(
                dlatitude,
                dlongitude
            )
        )
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            // setPackage limits the intent to the AMap app, so no other handler can resolve it.
            setPackage("com.autonavi.minimap")
            addCategory(Intent.CATEGORY_DEFAULT)
            val url =
                "androidamap://route?sourceApplication=${R.string.app_name}&sname=我的位置&dlat=${ll.latitude}&dlon=${ll.longitude}&dname=$dname&dev=0&m=0&t=0"
            data = Uri.parse(url)
        }
        context.startActivity(intent)
    }

    private fun openTencent(dlatitude: Double, dlongitude: Double, dname: String) {

        val ll = JZLocationConverter.bd09ToGcj02(
            JZLocationConverter.LatLng(
                dlatitude,
                dlongitude
            )
        )
        // fromcoord=0,0 goes with the text-labelled origin; tocoord carries the converted
        // destination coordinates.
        val uri =
            "qqmap://map/routeplan?type=drive&from=${"我的位置"}&fromcoord=0,0&to=$dname&tocoord=${ll.latitude},${ll.longitude}&policy=1&referer=myapp"
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(uri)
        }
        context.startActivity(intent)
    }

    /**
     * getPackageInfo throws when the package is not installed. The catch logs it and leaves
     * packageInfo null, so the result is false. A null packageManager also gives false.
     */
    fun checkMapAppsIsExist(packagename: String): Boolean {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.packageManager?.getPackageInfo(packagename, 0)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return packageInfo != null
    }
}
