/*
 * Holds one push message that Gson fills from the id, title, msg, msgType, noticeTime and isRead
 * keys, and lets it travel in a Parcel or through Java serialization. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them, so adding or reordering a field means
 * changing both together.
 */
package com.tools.pay.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PushMessage :Parcelable, Serializable{
    @SerializedName("id")
    private var id: String = ""

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("msg")
    private var message: String? = null

    @SerializedName("msgType")
    private var messageType: String? = null

    @SerializedName("noticeTime")
    private var noticeTime: String? = null

    @SerializedName("isRead")
    private var read  = 0

    /**
     * A null id read from the parcel becomes the empty string, which matches the field's default.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        title = parcel.readString()
        message = parcel.readString()
        messageType = parcel.readString()
        noticeTime = parcel.readString()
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
     * Naming the companion CREATOR exposes it as the static creator field that Android looks up to
     * rebuild the object.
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
