package taxi.tap30.passenger.ui.controller.finding

import androidx.fragment.app.Fragment
import app.feature.findingdriver.FindingDriverViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FindingDriverScreen : Fragment() {
    /**
     * Resolved lazily by Koin on first access, scoped to this fragment.
     */
    private val viewModel: FindingDriverViewModel by viewModel()
}
