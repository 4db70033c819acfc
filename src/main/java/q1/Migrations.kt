package q1

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {
    /**
     * The version 1 schema is not known: this creates whichever of AppDataBase_Impl's version 2
     * tables a version 1 file lacks; tables already there are kept as they are.
     */
    @JvmStatic
    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `QuateVikReminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `number` TEXT NOT NULL, `name` TEXT NOT NULL, `always_remind` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `ShortcutWidgetEntity` (`id` INTEGER NOT NULL, `smartLocationId` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `title` TEXT, `iconId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `SmartLocationEntity` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `bearing` REAL, `shortAddress` TEXT NOT NULL, `address` TEXT NOT NULL, `smartLocationType` TEXT NOT NULL, `title` TEXT, `iconId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        }
    }
}
