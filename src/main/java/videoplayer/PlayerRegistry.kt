package videoplayer

import com.kk.taurus.playerbase.player.BaseInternalPlayer
import playerinfo.PlayerEntry

/** The registered decoders by id; every video view plays through the default one. */
object PlayerRegistry {
    private val entries = HashMap<Int, PlayerEntry>()
    /**
     * Stays 0 until setDefault is called, so an entry with id 0 is the default by then.
     */
    private var defaultId = 0

    /** Logs each player event when on. */
    @JvmField
    var debug = false

    fun setDebug(on: Boolean) {
        debug = on
    }

    fun register(entry: PlayerEntry) {
        // A second entry with the same id replaces the first.
        entries[entry.id] = entry
    }

    fun setDefault(id: Int) {
        defaultId = id
    }

    /**
     * Throws NoSuchElementException when no entry has the default id; the class needs a
     * no-argument constructor.
     */
    fun createDefault(): BaseInternalPlayer =
        Class.forName(entries.getValue(defaultId).className).getDeclaredConstructor().newInstance() as BaseInternalPlayer
}
