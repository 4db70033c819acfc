/*
 * Shows a Compose screen inside a fragment that has no XML layout. onCreateView returns the view
 * built by pureComposeProvider, which renders DiscountListScreen with the goToAddDiscount and
 * source navigation arguments.
 */
package discount.ui.discountlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.theme2.pureComposeProvider
import discount.ui.discountlist2.DiscountListFragmentArgs
import discountlist.DiscountListScreen
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class DiscountListFragment : LayoutlessBaseFragment() {
    /**
     * Lazily parsed from the fragment's arguments bundle the first time it is read.
     */
    private val navArgs: DiscountListFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return pureComposeProvider { DiscountListScreen(navArgs.goToAddDiscount, navArgs.source) }
    }
}
