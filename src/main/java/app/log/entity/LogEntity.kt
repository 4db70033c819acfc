/*
 * Room table row for a log record, keyed by its string id, with a numeric time column.
 */
package app.log.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names are set explicitly, so renaming a property does not change the stored schema.
 */
@Entity
data class LogEntity(

    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,

    @ColumnInfo(name = "value")
    val value: String,

    @ColumnInfo(name = "time")
    val time: Long,

    ) {
    companion object {
        val mock = LogEntity("", "", 0)
    }
}
