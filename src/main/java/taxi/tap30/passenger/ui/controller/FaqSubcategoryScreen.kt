/*
 * Lists the questions of one FAQ subcategory received through navigation arguments and opens the
 * question screen for the one tapped. setupViews creates the adapter, binds it to the RecyclerView
 * and fills it with the subcategory's questions. The adapter's click callback copies the tapped
 * item's fields into FaqQuestionScreenData. The ride id from this screen's arguments, possibly
 * null, is passed on unchanged so the question screen can decide how to send a ticket.
 */
package taxi.tap30.passenger.ui.controller

import adapters.FaqSubcategoryAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import extensions.setUpAsLinear
import taxi.tap30.passenger.extension.viewBound
import navargs.FaqSubcategoryArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.ControllerFaqsubcategoryBinding
import taxi.tap30.passenger.domain.entity.FaqCategoryItem
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto

@Deprecated(message = "Deprecated, replaced with Web View.(clean-up backlog)")
class FaqSubcategoryScreen : BaseFragment() {

    override val layoutId: Int = R.layout.controller_faqsubcategory

    val viewBinding: ControllerFaqsubcategoryBinding by viewBound {
        ControllerFaqsubcategoryBinding.bind(it)
    }

    val viewModel: FaqSubcategoryArgs by navArgs()

    val subcategoryData: FaqSubCategoryNto by lazy { provideSubcategory() }

    /**
     * Assigned in setupViews during onViewCreated, so a fresh instance replaces it each time the
     * view is recreated. Touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FaqSubcategoryAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        viewBinding.apply {
            fancytoolbarFaqsubcategory.setTitle(subcategoryData.title)
            fancytoolbarFaqsubcategory.setNavigationOnClickListener { onBackClicked(it) }
            adapter = FaqSubcategoryAdapter(requireContext(), ::onQuestionClicked)
            recyclerviewFaqsubcategory.setUpAsLinear(adapter = adapter)
            adapter.updateWithQuestions(subcategoryData.questions)
        }
    }

    private fun provideSubcategory() = viewModel.subcategory

    private fun onQuestionClicked(faqQuestionViewModel: FaqCategoryItem.FaqQuestion) {
        findNavController().navigate(
            FaqSubcategoryNavDirections.openFaqQuestionScreen(
                FaqQuestionScreenData(
                    faqQuestionViewModel.id,
                    faqQuestionViewModel.title,
                    faqQuestionViewModel.guide,
                    faqQuestionViewModel.ticketable,
                    faqQuestionViewModel.rideOptionality
                ),
                viewModel.rideId
            )
        )
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }
}
