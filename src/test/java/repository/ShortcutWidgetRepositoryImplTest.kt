/*
 * Starts the real PassengerApplication under Robolectric and writes one row into the
 * ShortcutWidgetEntity table with raw SQL. It then reads the row back through the
 * ShortcutWidgetRepository taken from Koin's global context and compares it field by field.
 * `Device.prepare` runs before each test, and Koin is stopped after each test.
 */
package repository

import org.junit.Before
import taxi.tap30.passenger.launcher.Device
import app.state4.ShortcutWidgetRepository
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import taxi.tap30.passenger.PassengerApplication
import taxi.tap30.passenger.data.persistence.AppDataBase
import taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity

/** The shortcut widget service's repository, as the app's Koin graph binds it, reads a stored shortcut from AppDataBase. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
class ShortcutWidgetRepositoryImplTest {
    @Before
    fun device() = Device.prepare()

    @After fun tearDown() = stopKoin()

    @Test
    fun storedShortcutIsReadBack() {
        val db = AppDataBase.Companion!!.getInstance(RuntimeEnvironment.getApplication()).openHelper.writableDatabase
        db.execSQL("DELETE FROM ShortcutWidgetEntity") // the database instance outlives the tests before this one
        // The row is inserted without the repository, so reading it back tests only the
        // repository's query and mapping of the six columns.
        db.execSQL("INSERT INTO ShortcutWidgetEntity VALUES (?,?,?,?,?,?)", arrayOf<Any?>(7, 3, 35.7, 51.4, "Home", 2))
        // `blockingGet` waits for the io-scheduled query, so the test thread receives the list
        // directly.
        val widgets = GlobalContext.get().get<ShortcutWidgetRepository>().getAllShortcutWidgets().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(ShortcutWidgetEntity(7, 3, 35.7, 51.4, "Home", 2)), widgets)
    }
}
