/*
 * Checks the safety-number view model's phone input. A picked contact's number is rewritten to a
 * local mobile form, and typed input is kept only while it can still form one. A name is also
 * needed before isOk holds.
 */
package addnumber

import app.dispatch.coroutineDispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddSafetyNumberViewModelTest {

    @Test
    fun pickedContactNumberIsNormalisedToAnIranianMobileNumber() {
        val viewModel = AddSafetyNumberViewModel("", "", coroutineDispatcherProvider())

        // The +98 prefix becomes a leading 0 and the spaces are dropped.
        viewModel.onContactSelected("+98 912 123 4567", "Mom")

        assertEquals(AddSafetyNumberViewModel.State("Mom", "09121234567"), viewModel.currentState)
        assertTrue(viewModel.currentState.isOk)
    }

    @Test
    fun typedNumbersMustStartWith09AndNeedAName() {
        val viewModel = AddSafetyNumberViewModel("", "", coroutineDispatcherProvider())

        viewModel.phoneChanged("0")
        assertEquals("0", viewModel.currentState.phone)
        // Input that does not start as 09 clears the field instead of keeping the earlier 0.
        viewModel.phoneChanged("12345")
        assertEquals("", viewModel.currentState.phone)
        // Thirteen typed digits are cut to the first eleven.
        viewModel.phoneChanged("0912123456789")
        assertEquals("09121234567", viewModel.currentState.phone)

        // A valid number with a null name still leaves isOk false.
        viewModel.onContactSelected("09121234567", null)
        assertFalse(viewModel.currentState.isOk)
    }
}
