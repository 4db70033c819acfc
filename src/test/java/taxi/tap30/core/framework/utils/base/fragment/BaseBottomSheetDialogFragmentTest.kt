/*
 * Shows a sheet built on the base bottom sheet class inside a real activity and checks that its
 * behaviour ends up expanded when no state is chosen. Koin is started with only a
 * ResultRelayViewModel definition and is stopped after the test.
 */
package taxi.tap30.core.framework.utils.base.fragment

import androidx.appcompat.app.AppCompatActivity
import app.result.ResultRelayViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import taxi.tap30.passenger.feature.history.shortcut.AddRideHistoryShortcutScreen

@RunWith(RobolectricTestRunner::class)
class BaseBottomSheetDialogFragmentTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun aSheetWithTheDefaultStateOpensExpanded() {
        // Holds only the ResultRelayViewModel definition, the one view model the shown sheet
        // resolves.
        startKoin { modules(module { viewModel { ResultRelayViewModel() } }) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = AddRideHistoryShortcutScreen()
        sheet.show(host.supportFragmentManager, null)
        // Runs the show transaction at once, so the dialog exists before requireDialog reads it.
        host.supportFragmentManager.executePendingTransactions()

        assertEquals(BottomSheetBehavior.STATE_EXPANDED, (sheet.requireDialog() as BottomSheetDialog).behavior.state)
    }
}
