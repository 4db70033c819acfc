package q1

import androidx.room.Dao
import androidx.room.RoomDatabase

/** The QuateVikReminders table of AppDataBase; no caller queries it yet. */
@Dao
interface QuateVikReminderDao

class QuateVikReminderDaoImpl(private val __db: RoomDatabase) : QuateVikReminderDao
