/*
 * Hosts PriceLockScreen as Compose content inside a fragment: onCreateView hands
 * pureComposeProvider this fragment and a lambda that builds the screen from the parsed navigation
 * arguments and this fragment's nav controller.
 */
package taxi.tap30.passenger.feature.pricelock.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController

import pricelock.PriceLockArgs

import feature.pricelock.ui.PriceLockScreen

import app.theme2.pureComposeProvider

class PriceLockFragment : Fragment() {

    /**
     * Parsed lazily on first access, so a fragment created without an arguments bundle fails only
     * then, with IllegalStateException.
     */
    private val args by NavArgsLazy(PriceLockArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return pureComposeProvider(
            this
        ) {
            // This is the only read of args, so argument parsing and its exception happen here.
            // findNavController throws IllegalStateException when the fragment has no
            // NavController.
            PriceLockScreen(
                args,
                findNavController()
            )
        }
    }
}
