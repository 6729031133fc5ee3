/*
 * Room row storing a duration per stream id, zero by default.
 */
package info.alvevex.shast_nama.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class StreamLog(
    @PrimaryKey val id: Long,
    @ColumnInfo var duration: Long = 0,
)
