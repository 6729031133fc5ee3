/*
 * Room row keyed by server id, storing title, desc and cover strings for a bookmark.
 */
package info.alvevex.shast_nama.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Bookmark (
    @PrimaryKey val id: Long,
    @ColumnInfo var title: String,
    @ColumnInfo var desc: String,
    @ColumnInfo var cover: String,
)
