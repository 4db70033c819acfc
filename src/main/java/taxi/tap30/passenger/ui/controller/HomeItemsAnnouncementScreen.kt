/*
 * Shows announcement items from the home-page state of AnnouncementViewModel in a list and opens
 * an item's link when it is tapped. When the view is created, it styles the status bar, makes the
 * toolbar's navigation icon go back, and then subscribes to the view model. Each loaded state
 * builds a new adapter from the delivered list and attaches it to the list.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.View
import announcement.HomeItemAnnouncementAdapter
import extensions.setUpAsLinear
import taxi.tap30.passenger.extension.viewBound
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.ControllerHomeItemAnnouncementBinding
import taxi.tap30.passenger.datastore.HomePageItem
import util.GenericStatusBars
import util.openUrl
import viewmodel.AnnouncementViewModel

@Deprecated("Unreachable.(clean-up backlog)")
class HomeItemsAnnouncementScreen : BaseFragment() {

    private val viewBinding: ControllerHomeItemAnnouncementBinding by viewBound(ControllerHomeItemAnnouncementBinding::bind)
    private val viewModel: AnnouncementViewModel by viewModel()
    /**
     * Replaced each time a loaded list arrives, not updated; lateinit, so reading it before the
     * first load throws.
     */
    private lateinit var adapter: HomeItemAnnouncementAdapter

    override val layoutId: Int = R.layout.controller_home_item_announcement

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureStatusBarColor()
        bindToolbar()
        bindViewModel()
    }

    private fun configureStatusBarColor() {
        GenericStatusBars
            .zero(activity)
            .translucent(true)
            .statusBarColor(android.R.color.black)
            .lightStatusBarTint()
            .dawn()
    }

    private fun bindToolbar() {
        viewBinding.fancytoolbarAnnouncement.setNavigationOnClickListener {
            pressBackOnActivity()
        }
    }

    private fun bindViewModel() {
        // Tied to viewLifecycleOwner so the subscription follows the view's lifetime; only the
        // loaded case of homePage is handled, other states leave the list as it is.
        viewModel.observe(viewLifecycleOwner) { state ->
            state.homePage.onLoad { list ->
                showAnnouncements(list)
            }
        }
    }

    private fun showAnnouncements(homePageItemList: List<HomePageItem>) {
        // Tapping an announcement opens its link
        adapter = HomeItemAnnouncementAdapter(homePageItemList) { item ->
            requireContext().openUrl(item)
        }

        with(viewBinding.rvAnnouncement) {
            // The qualified this is needed because, inside with, a bare adapter means the list's
            // own adapter property.
            adapter = this@HomeItemsAnnouncementScreen.adapter
            setUpAsLinear(adapter = this@HomeItemsAnnouncementScreen.adapter)
        }
    }
}
