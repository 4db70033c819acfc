package taxi.tap30.passenger.feature.pricelock.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.theme2.pureComposeProvider
import feature.pricelock.ui.PriceLockFragmentArgs
import feature.pricelock.ui.PriceLockScreen

class PriceLockFragment : Fragment() {

	/**
	 * Read lazily from the fragment arguments on first use, which happens inside the Compose
	 * content below.
	 */
	private val args : PriceLockFragmentArgs by navArgs()
	
	override fun onCreateView(
		inflater : LayoutInflater,
		container : ViewGroup?,
		savedInstanceState : Bundle?
	) : View? = pureComposeProvider  {
		// The whole screen is driven by the navigation argument's data.
		PriceLockScreen(args.data)
	}
	
}
