/*
 * Declares a Room database at schema version 1 with ActionLogEntity as its only entity. It is
 * built through ActionLoggerDatabaseConstructor and exposes ActionLogDao as its only accessor.
 */
package ir.sollafen.core.data.cache.database;

import androidx.room.ConstructedBy;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import actionlog.ActionLogDao;
import actionlog.ActionLoggerDatabaseConstructor;

import entity.ActionLogEntity;

@Database(entities = {ActionLogEntity.class}, version = 1)
@ConstructedBy(ActionLoggerDatabaseConstructor.class)
public abstract class ActionLoggerDatabase extends RoomDatabase {
    public abstract ActionLogDao getActionLogDao();
}
