package com.tools.pay.entity

import android.os.Parcel
import android.os.Parcelable
import f8.c_2
import java.io.Serializable

class PushMessage :Parcelable, Serializable{
    @c_2("id")
    private var id: String = ""

    @c_2("title")
    private var title: String? = null

    @c_2("msg")
    private var message: String? = null

    @c_2("msgType")
    private var messageType: String? = null

    @c_2("noticeTime")
    private var noticeTime: String? = null

    @c_2("isRead")
    private var read  = 0

    /**
     * Fields must be read in the same order writeToParcel writes them; reordering either side
     * corrupts every later field.
     */
    constructor(parcel: Parcel) : this() {
        // A null id read back becomes an empty string so the non-null property holds.
        id = parcel.readString() ?: ""
        title = parcel.readString()
        message = parcel.readString()
        messageType = parcel.readString()
        noticeTime = parcel.readString()
        // read is written as an Int, so it is read back with readInt rather than readString.
        read = parcel.readInt()
    }

    constructor()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(messageType)
        parcel.writeString(noticeTime)
        parcel.writeInt(read)
    }

    /**
     * Named CREATOR because Android looks up this static field to rebuild the object from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PushMessage> {
        override fun createFromParcel(parcel: Parcel): PushMessage {
            return PushMessage(parcel)
        }

        override fun newArray(size: Int): Array<PushMessage?> {
            return arrayOfNulls(size)
        }
    }
}
