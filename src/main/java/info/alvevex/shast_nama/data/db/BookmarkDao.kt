/*
 * Room access to bookmark rows: loadById yields null when absent, getAll sorts by id descending,
 * and insert overwrites rows sharing an id.
 */
package info.alvevex.shast_nama.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface BookmarkDao {
    @Query("SELECT * FROM bookmark Where id = :streamId")
    suspend fun loadById(streamId: Long): Bookmark?

    @Query("SELECT * FROM bookmark ORDER BY id DESC")
    suspend fun getAll(): List<Bookmark>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg bookmarks: Bookmark)

    /**
     * Not suspend, so callers must run it off the main thread.
     */
    @Update
    fun update(bookmark: Bookmark)

    @Delete
    suspend fun delete(bookmark: Bookmark)
}
