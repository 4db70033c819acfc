package q1

import androidx.room.Dao
import androidx.room.RoomDatabase

/** The ShareRideReminders table of AppDataBase; no caller queries it yet. */
@Dao
interface ShareRideReminderDao

class ShareRideReminderDaoImpl(private val __db: RoomDatabase) : ShareRideReminderDao
