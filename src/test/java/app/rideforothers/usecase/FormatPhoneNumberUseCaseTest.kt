/*
 * Checks that FormatPhoneNumberUseCase turns a +98 or 0098 prefix into a leading zero, leaves a
 * local 0 prefix as it is, and strips spaces, so all three inputs give 09123456789.
 */
package app.rideforothers.usecase

import org.junit.Assert.assertEquals
import org.junit.Test

class FormatPhoneNumberUseCaseTest {

    private val useCase = FormatPhoneNumberUseCase()

    @Test
    fun `international prefixes become a local zero and spaces are removed`() {
        assertEquals("09123456789", useCase.execute("+98 912 345 6789"))
        assertEquals("09123456789", useCase.execute("0098 912 345 6789"))
    }

    @Test
    fun `a local number keeps its digits and loses its spaces`() {
        assertEquals("09123456789", useCase.execute("0912 345 67 89"))
    }
}
