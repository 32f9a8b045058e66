/*
 * Exposes the vehicle endpoints of CarService as Flowable streams, with the service supplied by
 * BaseApi from the injected Retrofit instance. Every method forwards its arguments to the matching
 * service call and passes the result through netToMain. Only carDkList changes its input first,
 * turning a missing or negative type into a null filter.
 */
package com.bellenia.motormerchant.model.api

import com.bellenia.digkey.model.api.BaseApi
import com.bellenia.digkey.model.api.netToMain
import com.bellenia.digkey.model.bean.response.BaseResponse
import com.bellenia.motormerchant.model.api.service.CarService
import com.bellenia.motormerchant.model.bean.response.CarDkInitResponse
import com.bellenia.motormerchant.model.bean.response.CarDkListResponse
import com.bellenia.motormerchant.model.bean.response.CarSharedKeyListResponse
import io.reactivex.Flowable
import javax.inject.Inject
import retrofit2.Retrofit

class CarApi @Inject constructor(retrofit: Retrofit) : BaseApi<CarService>(retrofit) {

    fun carDkList(type: Int?): Flowable<BaseResponse<List<CarDkListResponse>>> {
        // Negative or missing type is sent as no filter
        val realType = when {
            // The elvis turns null into -1 before the comparison, so null and -2 both become null,
            // while 0 and 3 are sent unchanged.
            type ?: -1 < 0 -> null
            else -> type
        }
        return service.carDkList(realType).netToMain()
    }

    fun carDkInit(vin: String): Flowable<BaseResponse<CarDkInitResponse>> =
        service.carDkInit(vin).netToMain()

    fun sharedKeys(id: String): Flowable<BaseResponse<List<CarSharedKeyListResponse>>> =
        service.sharedKeys(id).netToMain()

    /**
     *查询是否是已注册账号
     *@param account 被分享账号
     *@param vin 车辆vin码
     *@param guid 设备key值
     */
    fun shareAccountCheck(
        account: String,
        vin: String,
        guid: String
    ): Flowable<BaseResponse<String>> =
        service.shareAccountCheck(account, vin, guid).netToMain()

    /**
     * The return type here and below is not declared and is inferred from CarService.
     */
    fun carShareUserInfo(vehicleId: String) =
        service.carShareUserInfo(vehicleId).netToMain()

    fun getRentStatus(id: String) =
        service.getRentStatus(id).netToMain()

    fun dkStatistics() = service.dkStatistics().netToMain()


}
