/*
 * Carries one shared key entry and implements Parcelable by hand: writeToParcel writes all twelve
 * properties in declaration order and the Parcel constructor reads them back in that same order,
 * so both must change together.
 */
package com.bellenia.motormerchant.model.bean.response

import android.os.Parcel
import android.os.Parcelable

data class CarSharedKeyListResponse(
    val beginTime: String,
    val dkId: String,
    val dkKey: String,
    val dkUserId: String,
    val expiryTime: String,
    val image: String?,
    val mobile: String,
    val name: String?,
    val nikeName: String,
    var status: Int,
    val type: Boolean,
    //判断分享钥匙是否过期
    val isValid: Boolean,
) : Parcelable {
    /**
     * Non-null properties are read with !!, so a null in any of those slots throws, while image
     * and name may come back null; any nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * Each Boolean is written as one byte, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(beginTime)
        parcel.writeString(dkId)
        parcel.writeString(dkKey)
        parcel.writeString(dkUserId)
        parcel.writeString(expiryTime)
        parcel.writeString(image)
        parcel.writeString(mobile)
        parcel.writeString(name)
        parcel.writeString(nikeName)
        parcel.writeInt(status)
        parcel.writeByte(if (type) 1 else 0)
        parcel.writeByte(if (isValid) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances, and createFromParcel hands
     * the parcel to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CarSharedKeyListResponse> {
        override fun createFromParcel(parcel: Parcel): CarSharedKeyListResponse {
            return CarSharedKeyListResponse(parcel)
        }

        override fun newArray(size: Int): Array<CarSharedKeyListResponse?> {
            return arrayOfNulls(size)
        }
    }


}
