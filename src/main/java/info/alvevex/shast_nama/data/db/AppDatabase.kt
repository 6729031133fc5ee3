/*
 * Room database with StreamLog and Bookmark tables, schema version 2, exposing one DAO per table.
 */
package info.alvevex.shast_nama.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [StreamLog::class, Bookmark::class], version = 2)
abstract class AppDatabase : RoomDatabase() {
    abstract fun streamLogDao(): StreamLogDao
    abstract fun bookmarkDao(): BookmarkDao
}
