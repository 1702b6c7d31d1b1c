/*
 * Exercises the Room database through the Drama entity and its DAO: free-episode bookkeeping,
 * upsert ordering of followed dramas, and migration of a version 1 file. The free-set methods are
 * checked against the in-memory string and also against the row read back by id, so updateFreeSet
 * is expected to write through to the DAO. The migration test builds a version 1 file from the
 * exported schema JSON before Room opens it, so Room has to migrate it on open.
 */
package foundation

import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import androidx.room.Room
import com.tools.app.ContextHolder
import com.tools.app.db.AppDatabase
import com.tools.app.db.Drama
import com.tools.pay.PaySdk
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ContextHolder.init(app)
        PaySdk.context = app // not VIP: no pay state stored
    }

    @Test
    fun freeSetDecidesLocks() {
        // freeIndexString is a comma list in any order: "3,1" frees episodes 1 and 3, so episode 2
        // is locked.
        val drama = Drama().apply { id = 701; freeIndexString = "3,1" }
        assertFalse(drama.isLocked(1))
        assertTrue(drama.isLocked(2))

        // Adding 2 and 1, where 1 is already present, yields the sorted, deduplicated "1,2,3".
        drama.addFreeIds(listOf(2, 1))
        assertEquals("1,2,3", drama.freeIndexString)
        assertFalse(drama.isLocked(2))

        // updateFreeSet replaces the set rather than merging into it, so episode 1 becomes locked
        // and the stored row carries the same "5,9".
        drama.updateFreeSet(setOf(9, 5))
        assertEquals("5,9", drama.freeIndexString)
        assertTrue(drama.isLocked(1))
        assertEquals("5,9", AppDatabase.instance.dramaDao().findById(701)!!.freeIndexString)
    }

    @Test
    fun upsertMovesADramaToTheTop() {
        val dao = AppDatabase.instance.dramaDao()
        val a = Drama().apply { id = 801; follow = true }
        val b = Drama().apply { id = 802; follow = true }
        dao.upsert(a)
        // The pauses give each upsert a distinct time, so re-upserting 801 last puts it ahead of
        // 802; the assertion filters to these two ids so other rows in the shared database don't
        // matter.
        SystemClock.sleep(10)
        dao.upsert(b)
        SystemClock.sleep(10)
        a.title = "again"
        dao.upsert(a)

        val followed = runBlocking { dao.observeFollowed().first() }.map { it.id }
        assertEquals(listOf(801L, 802L), followed.filter { it == 801L || it == 802L })
        assertEquals("again", dao.findById(801)!!.title)
    }

    @Test
    fun version1DatabaseMigratesTo3() {
        // The create statement comes from the exported version 1 schema, with its table-name
        // placeholder filled in, so the file has the version 1 table layout.
        val createSql = JSONObject(File("schemas/com.tools.app.db.AppDatabase/1.json").readText())
            .getJSONObject("database").getJSONArray("entities").getJSONObject(0)
            .getString("createSql").replace("\${TABLE_NAME}", "Drama")
        val file = app.getDatabasePath("v1.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL(createSql)
            it.execSQL(
                "insert into Drama (id, title, status, total, current, follow, freeIndexString, play, timestamp) " +
                    "values (?, ?, 0, 10, 4, 1, '1,2', 1, 5)", arrayOf<Any>(9, "old")
            )
            // Setting the SQLite user_version to 1 is what makes Room treat the file as version 1
            // and run its migrations when it opens it.
            it.version = 1
        }

        val db = Room.databaseBuilder(app, AppDatabase::class.java, "v1.db").allowMainThreadQueries().build()
        val drama = db.dramaDao().findById(9)!!
        assertEquals("old", drama.title)
        assertEquals(4, drama.current)
        // Version 1 has no source or playIndexString column, so these values have to come from the
        // migration path.
        assertEquals("csj", drama.source)
        assertEquals("", drama.playIndexString)
        db.close()
    }
}
