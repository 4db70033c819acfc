package repository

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

/** Job 57: the shortcut widget service's repository, as the app's Koin graph binds it, reads a stored shortcut from AppDataBase. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
class ShortcutWidgetRepositoryImplTest {
    @After fun tearDown() = stopKoin()

    @Test
    fun storedShortcutIsReadBack() {
        AppDataBase.Companion!!.getInstance(RuntimeEnvironment.getApplication()).openHelper.writableDatabase
            .execSQL("INSERT INTO ShortcutWidgetEntity VALUES (?,?,?,?,?,?)", arrayOf<Any?>(7, 3, 35.7, 51.4, "Home", 2))
        val widgets = GlobalContext.get().get<ShortcutWidgetRepository>().getAllShortcutWidgets().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(ShortcutWidgetEntity(7, 3, 35.7, 51.4, "Home", 2)), widgets)
    }
}
