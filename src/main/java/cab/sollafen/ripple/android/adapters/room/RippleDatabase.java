/*
 * Room database over a single EventEntity table at schema version 3, exposing its EventDao, with
 * schema export off.
 */
package cab.sollafen.ripple.android.adapters.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import events.room.EventDao;
import events.room.EventEntity;

@Database(
    entities = {EventEntity.class},
    version = 3,
    exportSchema = false
)
public abstract class RippleDatabase extends RoomDatabase{

    public abstract EventDao eventDao();

}
