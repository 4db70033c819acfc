/*
 * Puts a RideReceipt into a SavedStateHandle under the receipt route's key, writes the saved state
 * through a Parcel, rebuilds a handle from what was read back, and checks that the receipt read
 * out equals the original.
 */
package ride.history

import android.os.Bundle
import android.os.Parcel
import androidx.lifecycle.SavedStateHandle
import app.ride.ui2.RidePaymentMethod
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ride.history.RideHistoryRoute.RideReceiptRoute
import taxi.tap30.passenger.domain.entity.RideId
import ridereceipt.RideReceipt

/** Show receipt hands the ride's receipt to the receipt sheet through the details entry's saved state, which keeps it across a save. */
@RunWith(RobolectricTestRunner::class)
class RideReceiptArgumentTest {

    @Test
    fun theReceiptGoesThroughTheDetailsEntrysSavedState() {
        val receipt = RideReceipt(RideId("ride-7"), fare = 86_000, discountAmount = null, tip = 5_000, totalPrice = 91_000, paymentMethodUiModel = RidePaymentMethod.Cash)
        val details = SavedStateHandle()
        // Both the write and the later read use the route's own key.
        details[RideReceiptRoute.getRideReceiptKey()] = receipt

        // Going through a Parcel forces the receipt to be serialized, rather than held as an
        // object reference inside the bundle.
        val parcel = Parcel.obtain()
        parcel.writeBundle(details.savedStateProvider().saveState())
        // Rewinds to the start so the read sees what was just written.
        parcel.setDataPosition(0)
        // The test's class loader is passed so the receipt class can be unparcelled.
        val saved = parcel.readBundle(javaClass.classLoader) as Bundle
        parcel.recycle()

        assertEquals(receipt, SavedStateHandle.createHandle(saved, null).get<RideReceipt>(RideReceiptRoute.getRideReceiptKey()))
    }
}
