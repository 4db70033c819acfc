package q1

import androidx.room.Dao
import androidx.room.RoomDatabase

/** The SmartLocationEntity table of AppDataBase; no caller queries it yet. */
@Dao
interface SmartLocationDao

class SmartLocationDaoImpl(private val __db: RoomDatabase) : SmartLocationDao
