/*
 * Declares the Room database type with its two DAO accessors, implemented by PackDatabase_Impl.
 */
package taxi.sollafen.pack.data.database;

import androidx.room.RoomDatabase;

import dao.OrderDao;
import dao.OrderKeysDao;

public abstract class PackDatabase extends RoomDatabase {
    public abstract OrderDao orderDao();

    public abstract OrderKeysDao orderKeysDao();
}
