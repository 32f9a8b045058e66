package com.bellenia.motormerchant.model.api.service

import com.bellenia.digkey.model.bean.response.BaseResponse
import com.bellenia.motormerchant.model.bean.response.CarDkInitResponse
import com.bellenia.motormerchant.model.bean.response.CarDkListResponse
import com.bellenia.motormerchant.model.bean.response.CarShareUserInfoResponse
import com.bellenia.motormerchant.model.bean.response.CarSharedKeyListResponse
import com.bellenia.motormerchant.model.bean.response.DkStatisticsResponse
import com.bellenia.motormerchant.model.bean.response.RentStatusResponse

import io.reactivex.Flowable

import retrofit2.http.GET
import retrofit2.http.Query

/*车端*/
interface CarService {
    //获取车辆列表
    @GET("api/business/dk/list")
    fun carDkList(@Query("type") type: Int?): Flowable<BaseResponse<List<CarDkListResponse>>>

    /**
     * 车辆配置初始化
     */
    @GET("api/dk/getInit")
    fun carDkInit(@Query("vin") vin: String): Flowable<BaseResponse<CarDkInitResponse>>

    /**
     * 业务接口-获取车辆分享记录
     */
    @GET("api/business/dk/getByVehicleId")
    fun sharedKeys(@Query("id") id: String): Flowable<BaseResponse<List<CarSharedKeyListResponse>>>

    /**
     * 共享账户检查
     */
    @GET("api/dk/checkShareAccount")
    fun shareAccountCheck(
        @Query("account") account: String,
        @Query("vin") vin: String,
        @Query("guid") guid: String
    ): Flowable<BaseResponse<String>>

    /**
     * @Description    业务接口-获取车辆分享详情
     */
    @GET("api/business/dk/getShareUser")
    fun carShareUserInfo(@Query("vehicleId") vehicleId: String): Flowable<BaseResponse<CarShareUserInfoResponse>>

    /**
     * @Description    业务接口-获取统计数据
     */
    @GET("api/business/dk/statistics")
    fun dkStatistics(): Flowable<BaseResponse<DkStatisticsResponse>>

    /**
     * @Description    获取租车状态
     */
    @GET("api/business/dk/getRentStatus")
    fun getRentStatus(@Query("id") id: String): Flowable<BaseResponse<RentStatusResponse>>
}
