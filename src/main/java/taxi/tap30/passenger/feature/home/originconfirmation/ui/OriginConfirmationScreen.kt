/*
 * A fragment that inflates origin_confirmation_screen and, once its view exists, fills the compose
 * container with OriginConfirmationContent.
 */
package taxi.tap30.passenger.feature.home.originconfirmation.ui

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.OriginConfirmationScreenBinding

class OriginConfirmationScreen(override val layoutId: Int = R.layout.origin_confirmation_screen) :
    BaseFragment() {
    private val viewBinding: OriginConfirmationScreenBinding by viewBound(OriginConfirmationScreenBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpComposeContainer()
    }

    private fun setUpComposeContainer() {
        viewBinding.composeContainer.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed. This ties
            // it to the fragment's view, not the fragment, so each new view gets fresh content
            // from onViewCreated.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                OriginConfirmationContent()
            }
        }
    }
}
