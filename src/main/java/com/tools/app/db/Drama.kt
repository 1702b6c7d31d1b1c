/*
 * Represents one short drama both as a Room row and as a Parcelable, so the same object can pass
 * between screens and be saved. Free episode indices are stored as a comma-separated string and
 * mirrored in an in-memory set that is parsed only when needed. The free-set update methods
 * rewrite both forms and then save the row through the shared database, which also stamps it with
 * the current time. Locking combines that set with the pay SDK's VIP check. Parcel reads in the
 * constructor must follow the exact field order that writeToParcel uses.
 */
package com.tools.app.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.straw.berry.video.R
import com.tools.app.ContextHolder.appContext
import com.tools.pay.PaySdk
import kotlin.jvm.JvmField

@Entity
class Drama() : Parcelable {
    @PrimaryKey
    var id: Long = 0
    val dramaId get() = id
    var title: String? = ""
    var coverImage: String? = ""
    var status: Int = 0  // 0-完结 1-更新中
    var total: Int = 0
    var current: Int = 1
    var type: String? = ""
    var desc: String? = ""
    var scriptName: String? = ""
    var scriptAuthor: String? = ""
    @ColumnInfo(name = "source", defaultValue = "csj")
    var source: String = "csj" // "csj"、"ks" 或 "custom"
    @ColumnInfo(name = "playIndexString", defaultValue = "")
    var playIndexString: String = "" // 播放集数索引字符串

    var follow: Boolean = false
    /**
     * 免费剧集索引，逗号分隔
     */
    var freeIndexString: String = ""
    /**
     * Used as a flag: markPlayed sets 1 and markUnplayed sets 0, and observePlayed selects rows
     * where it is 1.
     */
    var play: Int = 0
    /**
     * Overwritten with the current time on every upsert, and the observe queries sort newest first
     * by it.
     */
    var timestamp: Long = 0

    /**
     * Reads the fields in the same order writeToParcel wrote them, so changing one side without
     * the other shifts every later value. Null strings for freeIndexString, source and
     * playIndexString become empty.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        title = parcel.readString()
        coverImage = parcel.readString()
        status = parcel.readInt()
        total = parcel.readInt()
        current = parcel.readInt()
        type = parcel.readString()
        desc = parcel.readString()
        scriptName = parcel.readString()
        scriptAuthor = parcel.readString()
        follow = parcel.readByte() != 0.toByte()
        freeIndexString = parcel.readString() ?: ""
        play = parcel.readInt()
        timestamp = parcel.readLong()
        source = parcel.readString() ?: ""
        playIndexString = parcel.readString() ?: ""
    }

    /**
     * Not stored; it caches freeIndexString and is rebuilt by ensureFreeSetLoaded, including after
     * parceling.
     */
    @Ignore
    private var freeIds = mutableSetOf<Int>()

    @Ignore
    private var playIds = mutableSetOf<Int>()

    /**
     * Parses only while the set is empty, so "1,3,5" gives {1,3,5}. A non-numeric entry makes
     * toInt throw NumberFormatException.
     */
    private fun ensureFreeSetLoaded() {
        if (freeIds.isEmpty() && freeIndexString.isNotEmpty()) {
            freeIds = freeIndexString.split(",").map { it.toInt() }.toMutableSet()
        }
    }

    private fun getFreeSet(): Set<Int> {
        ensureFreeSetLoaded()
        return freeIds
    }

    /**
     * Any status other than 0 shows the updating text.
     */
    val statusText: String
        get() = if (status == 0) appContext.getString(R.string.status_finish) else appContext.getString(R.string.status_updating)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(coverImage)
        parcel.writeInt(status)
        parcel.writeInt(total)
        parcel.writeInt(current)
        parcel.writeString(type)
        parcel.writeString(desc)
        parcel.writeString(scriptName)
        parcel.writeString(scriptAuthor)
        parcel.writeByte(if (follow) 1 else 0)
        parcel.writeString(freeIndexString)
        parcel.writeInt(play)
        parcel.writeLong(timestamp)
        parcel.writeString(source)
        parcel.writeString(playIndexString)
    }

    override fun describeContents(): Int = 0

    /**
     * Replaces the whole set: {5,2} is stored as "2,5" and saved at once on the calling thread.
     */
    fun updateFreeSet(freeSet: Set<Int>) {
        freeIds.clear()
        freeIds.addAll(freeSet)
        freeIndexString = freeIds.sorted().joinToString(",")
        AppDatabase.instance.dramaDao().upsert(this)
    }

    /**
     * Loads the existing entries first so that new ids merge with them and duplicates collapse.
     * Adding [4] to "1,3" stores "1,3,4".
     */
    fun addFreeIds(ids: List<Int>) {
        ensureFreeSetLoaded()
        freeIds.addAll(ids)
        freeIndexString = freeIds.sorted().joinToString(",")
        AppDatabase.instance.dramaDao().upsert(this)
    }

    /**
     * VIP users see no locks; for everyone else an index is open only if it is in the free set.
     */
    fun isLocked(index: Int): Boolean {
        return !PaySdk.isVip() && !getFreeSet().contains(index)
    }


    /**
     * Changes only the field; nothing is saved until upsert runs.
     */
    fun markPlayed() {
        play = 1
    }

    fun markUnplayed() {
        play = 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Drama> = object : Parcelable.Creator<Drama> {
            override fun createFromParcel(parcel: Parcel): Drama {
                return Drama(parcel)
            }

            override fun newArray(size: Int): Array<Drama?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return "Drama(id=$id, title=$title, coverImage=$coverImage, status=$status, total=$total, current=$current, type=$type, desc=$desc, scriptName=$scriptName, scriptAuthor=$scriptAuthor, follow=$follow, freeIndexString='$freeIndexString', play=$play, timestamp=$timestamp)"
    }
}
