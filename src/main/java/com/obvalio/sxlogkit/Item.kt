/*
 * Writes the event name and then the bytes to a Parcel, and reads them back in the same order. On
 * reading, the creator turns a missing string or array into an empty one.
 */
package com.obvalio.sxlogkit

import android.os.Parcel
import android.os.Parcelable

/**
 * 本地暂存的一条事件：事件名和它的 protobuf 字节，存入 MMKV。
 */
class Item(@JvmField val event: String, @JvmField val data: ByteArray) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(event)
        dest.writeByteArray(data)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Item> {
            override fun createFromParcel(source: Parcel) =
                Item(source.readString() ?: "", source.createByteArray() ?: ByteArray(0))

            override fun newArray(size: Int) = arrayOfNulls<Item>(size)
        }
    }
}
