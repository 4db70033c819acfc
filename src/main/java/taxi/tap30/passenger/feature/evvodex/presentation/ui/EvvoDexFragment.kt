package taxi.tap30.passenger.feature.evvodex.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.theme2.pureComposeProvider
import feature.evvodex.ui.EvvoDexFragmentArgs
import feature.evvodex.ui.EvvoDexScreen

class EvvoDexFragment : Fragment() {

	/**
	 * Read lazily from the fragment arguments on first use, which happens inside the Compose
	 * content below.
	 */
	private val args : EvvoDexFragmentArgs by navArgs()
	
	override fun onCreateView(
		inflater : LayoutInflater,
		container : ViewGroup?,
		savedInstanceState : Bundle?
	) : View? = pureComposeProvider  {
		// The whole screen is driven by the navigation argument's data.
		EvvoDexScreen(args.data)
	}
	
}
