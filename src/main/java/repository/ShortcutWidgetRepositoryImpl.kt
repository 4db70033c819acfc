/*
 * Wraps each DAO call in an Rx type, so the query or delete runs only when the returned Single or
 * Completable is subscribed, on whatever scheduler the subscriber chooses.
 */
package repository

import android.content.Context
import app.state4.ShortcutWidgetRepository
import io.reactivex.Completable
import io.reactivex.Single
import q1.ShortcutWidgetDao
import taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity

/**
 * The [ShortcutWidgetRepository] over the database's shortcut widget table; each call runs when the
 * returned Single/Completable is subscribed.
 */
class ShortcutWidgetRepositoryImpl(
    private val context: Context,
    private val shortcutWidgetDao: ShortcutWidgetDao,
) : ShortcutWidgetRepository {

    override fun getAllShortcutWidgets(): Single<List<ShortcutWidgetEntity>> =
        Single.fromCallable { shortcutWidgetDao.getAll() }

    override fun deleteShortcutWidget(id: Int): Completable =
        Completable.fromAction { shortcutWidgetDao.deleteById(id) }

    /**
     * Takes no id: it runs the DAO's deleteWithoutSmartLocation query over the whole table.
     */
    override fun deleteShortcutWidgetBySmartLocationId(): Completable =
        Completable.fromAction { shortcutWidgetDao.deleteWithoutSmartLocation() }
}
