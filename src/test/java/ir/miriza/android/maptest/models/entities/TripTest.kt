/*
 * A Trip built from only an id and a status string has no voucher payment method.
 */
package ir.miriza.android.maptest.models.entities

import org.junit.Assert.assertNull
import org.junit.Test

class TripTest {

    @Test
    fun aTripWithoutPaymentsHasNoVoucher() {
        assertNull(Trip(1, "FINDING_DRIVER").getVoucherMethod())
    }
}
