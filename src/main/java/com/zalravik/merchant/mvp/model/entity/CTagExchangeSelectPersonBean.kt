/*
 * Holds a selectable person with machine and product data and makes it Parcelable. writeToParcel
 * writes the eight fields in constructor order, and CREATOR reads them back in that same order.
 */
package com.zalravik.merchant.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class CTagExchangeSelectPersonBean(var machineNum: Int, var id: Int, var machineProductName: String?, var realname: String?,
                                        var isSelect: Boolean, var machineProductId: Int, var mobile: String?, var referkey: String?) : Parcelable {
    /**
     * Writes ints and strings in the same sequence that createFromParcel reads them, so reordering
     * or adding a field here without the same change there would shift every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(machineNum)
        out.writeInt(id)
        out.writeString(machineProductName)
        out.writeString(realname)
        // Parcel has no boolean write here, so isSelect is stored as 1 or 0 and read back as true
        // for any value other than 0.
        out.writeInt(if (isSelect) 1 else 0)
        out.writeInt(machineProductId)
        out.writeString(mobile)
        out.writeString(referkey)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CTagExchangeSelectPersonBean> = object : Parcelable.Creator<CTagExchangeSelectPersonBean> {
            override fun createFromParcel(`in`: Parcel): CTagExchangeSelectPersonBean {
                // Kotlin evaluates the arguments left to right, which keeps these reads in the
                // write order: machineNum, id, machineProductName, realname, isSelect,
                // machineProductId, mobile, referkey.
                return CTagExchangeSelectPersonBean(`in`.readInt(), `in`.readInt(), `in`.readString(), `in`.readString(),
                        `in`.readInt() != 0, `in`.readInt(), `in`.readString(), `in`.readString())
            }

            override fun newArray(size: Int): Array<CTagExchangeSelectPersonBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
