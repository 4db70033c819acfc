package app.credithistory

import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDateTime
import taxi.tap30.passenger.data.preferences.PreferencesCase
import taxi.tap30.passenger.domain.entity.CreditHistory

/** The ids key the history's lazy list, so two entries of one moment must still differ. */
class CreditHistoryMapperTest : PreferencesCase() {

    @Test
    fun entriesWithTheSameDateGetDistinctIds() {
        val date = LocalDateTime.of(2024, 3, 1, 10, 30)
        val history = listOf(
            CreditHistory(5_000, "Top up", date, "IRR", "#00AA00"),
            CreditHistory(-5_000, "Ride", date, "IRR", "#AA0000"),
        )

        val ids = history.toUiData(app).map { it.id }

        assertEquals(2, ids.distinct().size)
    }
}
