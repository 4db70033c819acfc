/*
 * Checks that the FA code makes toLocaleOrdinal give Ordinals.persianOrdinal's result.
 */
package app.text3

import org.junit.Assert.assertEquals
import org.junit.Test

class TextUtils2Test {

    @Test
    fun aPersianCodeGivesThePersianOrdinal() {
        assertEquals(Ordinals.persianOrdinal(2), toLocaleOrdinal(2, LanguageCodes.FA))
    }
}
