/*
 * Declares the Room database holding three entity tables at schema version 2, and hands out one
 * shared instance of it. Callers go through Companion.getInstance, which builds the database on
 * first use via buildDatabase and caches it in the static instance field; later calls return that
 * cached object. Building registers the 1-to-2 migration so an older file is upgraded when it is
 * opened. DAOs are obtained from the abstract accessors, which AppDataBase_Impl implements.
 */
package taxi.tap30.passenger.data.persistence;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.passenger.domain.entity.ShareRideReminder;
import taxi.tap30.passenger.domain.entity.SmartLocationEntity;

import q1.Migrations;
import q1.ShareRideReminderDao;
import q1.ShortcutWidgetDao;
import q1.SmartLocationDao;

import taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity;

@Database(
        entities = {
                ShareRideReminder.class,
                ShortcutWidgetEntity.class,
                SmartLocationEntity.class,
        }, version = 2
)
public abstract class AppDataBase extends RoomDatabase {
        public abstract q1.ShareRideReminderDao shareRideReminderDao();
        public abstract q1.ShortcutWidgetDao shortcutWidgetDao();
        public abstract q1.SmartLocationDao smartLocationDao();
        // Shared across threads; volatile so a value stored inside the lock in getInstance is seen
        // fully built by readers that skip the lock.
        public static volatile AppDataBase instance;

        public static final Companion Companion = new Companion(null);
        public static final class Companion{
                public Companion(){}

                /**
                 * Used by the static field initializer with a null marker; it only delegates to
                 * the no-argument constructor.
                 */
                public Companion(DefaultConstructorMarker marker){
                        this();
                }

                /**
                 * Builds a new database object on every call, so callers wanting the shared one go
                 * through getInstance.
                 */
                public final AppDataBase buildDatabase(Context context){
                        // The application context keeps the database from holding on to a
                        // short-lived context, and the registered migration lets Room upgrade a
                        // version-1 file in place instead of refusing to open it.
                        RoomDatabase build = Room.databaseBuilder(context.getApplicationContext(),AppDataBase.class,"tap30.db")
                                .addMigrations(Migrations.getMIGRATION_1_2())
                                .build();
                        Intrinsics.checkExpressionValueIsNotNull(build,"databaseBuilder(context.\u2026                 .build()");
                        // Room's builder returns the concrete subclass of AppDataBase, so this
                        // cast holds.
                        return (AppDataBase)build;
                }

                // Double-checked locking so the database is built only once.
                public final AppDataBase getInstance(Context context){
                        // A null context fails here, before any locking or building.
                        Intrinsics.checkParameterIsNotNull(context,"context");
                        AppDataBase db = AppDataBase.instance;
                        AppDataBase appDataBase = db;
                        if (appDataBase==null){
                                synchronized(this){
                                        // Re-read under the lock because another thread may have
                                        // built and stored the database between the first check
                                        // and taking the lock; skipping this check would build a
                                        // second database.
                                        appDataBase = AppDataBase.instance;
                                        if (appDataBase==null){
                                                appDataBase = AppDataBase.Companion.buildDatabase(context);
                                                AppDataBase.instance=appDataBase;
                                        }

                                }
                        }
                        return appDataBase;
                }
        }
}
