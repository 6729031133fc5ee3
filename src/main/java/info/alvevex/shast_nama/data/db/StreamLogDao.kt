/*
 * Room access to stream logs: loadById yields null when no row exists, getAll sorts by id
 * descending, and insert overwrites any log with the same id.
 */
package info.alvevex.shast_nama.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface StreamLogDao {
    @Query("SELECT * FROM streamlog Where id = :streamId")
    suspend fun loadById(streamId: Long): StreamLog?

    @Query("SELECT * FROM streamlog ORDER BY id DESC")
    suspend fun getAll(): List<StreamLog>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(streamLog: StreamLog)

    /**
     * Blocking call, so run it off the main thread.
     */
    @Update
    fun update(streamLog: StreamLog)

    @Delete
    suspend fun delete(streamLog: StreamLog)
}
