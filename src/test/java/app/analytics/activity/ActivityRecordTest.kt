/*
 * Checks that an activity record survives a round trip through toString and fromString, including
 * a status set to NONE.
 */
package app.analytics.activity

import analytics.tracking.BodyTextStyles
import analytics.tracking.GetBottomSheetTextGuideUseCase
import org.junit.Assert.assertEquals
import org.junit.Test

class ActivityRecordTest {

    @Test
    fun aStoredRecordReadsBackWithItsEmptyFieldsStillEmpty() {
        val record = ActivityRecord(label = BodyTextStyles.App_Foregrounded, status = GetBottomSheetTextGuideUseCase.NONE)

        assertEquals(record, ActivityRecord.fromString(record.toString()))
    }
}
