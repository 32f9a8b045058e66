/*
 * Holds one car entry and makes it Parcelable. writeToParcel writes the twelve fields in
 * declaration order, and CREATOR rebuilds the entry through the Parcel constructor, which reads
 * them back in that same order.
 */
package com.bellenia.motormerchant.model.bean.response

import android.os.Parcel
import android.os.Parcelable

data class CarDkListResponse(
    val dkId: String?,
    val dkKey: String?,  //  车的秘钥
    val guid: String?,
    val id: String?,
    val image: String?,
    val isOurShop: Int,   // 是否是我店铺
    val modelLabel: String?,   // 车型
    val nameLabel: String?,
    val nowBusiness: String?,
    val plateNumber: String?,  // 车牌号
    val rentStatus: Int,  //租借状态
    val vin: String?  //车架号
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; the ten strings may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * Any field added, removed or reordered here must change the Parcel constructor the same way,
     * or values land in wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dkId)
        parcel.writeString(dkKey)
        parcel.writeString(guid)
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeInt(isOurShop)
        parcel.writeString(modelLabel)
        parcel.writeString(nameLabel)
        parcel.writeString(nowBusiness)
        parcel.writeString(plateNumber)
        parcel.writeInt(rentStatus)
        parcel.writeString(vin)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds a three-line label; a null model, VIN or plate prints as the text null.
     */
    fun buildCarInfoStr():String {
        return "车型：${modelLabel}\n" +
                "车架号：${vin}\n" +
                "车牌号：${plateNumber}"
    }

    companion object CREATOR : Parcelable.Creator<CarDkListResponse> {
        override fun createFromParcel(parcel: Parcel): CarDkListResponse {
            return CarDkListResponse(parcel)
        }

        override fun newArray(size: Int): Array<CarDkListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
