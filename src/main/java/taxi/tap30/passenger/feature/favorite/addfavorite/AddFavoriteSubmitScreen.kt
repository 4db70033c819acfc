/*
 * Screen for confirming and saving a new favorite place at the location given in the navigation
 * arguments. A Compose form preselects a category from the argument type; on submit the chosen
 * category becomes an icon, an analytics event is logged, and the data goes to an activity-scoped
 * view model. That view model's result stream feeds both the form and this fragment's observer,
 * which shows an error toast or, on success, publishes a result and closes. A second stream,
 * confirmationOnFavorite, sends an existing favorite to the change-favorite screen.
 */
package taxi.tap30.passenger.feature.favorite.addfavorite

import analytics.log
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import changefavorite.ChangeFavoriteDirections
import com.zalrerex.cartographer.LatLng
import favorite.R
import favorite.addCustomFavoriteEvent
import favorite.addHomeFavoriteEvent
import favorite.addWorkFavoriteEvent
import favoritescreen.AddFavoriteScreen
import favoriteui.AddFavoriteSubmitArgs
import favoriteui.FavoriteSelection
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import state.ErrorResult
import state.LoadingResult
import state.SuccessResult
import taxi.tap30.Favorite
import taxi.tap30.SmartLocationIcon
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.FavoriteAddedResult
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.favorite.databinding.FragmentAddFavoriteSubmitBinding

class AddFavoriteSubmitScreen : BaseFragment() {

    private val viewBinding by viewBound(FragmentAddFavoriteSubmitBinding::bind)

    override fun getLayoutId(): Int = R.layout.fragment_add_favorite_submit

    private val args: AddFavoriteSubmitArgs by navArgs()

    /**
     * Scoped to the activity, so other fragments in the same activity that ask for this view model
     * get the same instance and the same result streams.
     */
    private val viewModel by activityViewModel<AddFavoriteViewModel>()

    private val favoriteLatLng: LatLng
        get() = args.location

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.composeView.setContent {

            // The `when` has no else branch, so it must cover every FavoriteType; a new type needs
            // a branch here and a matching icon branch in the submit callback below.
            val favoriteSelection = when (args.favoriteType) {
                FavoriteType.HOME -> FavoriteSelection.Home
                FavoriteType.WORK -> FavoriteSelection.Work
                FavoriteType.REGULAR -> FavoriteSelection.Other
            }

            // This is the same LiveData that observeViewModel watches; here each new result
            // recomposes the form.
            val addFavoriteResult by viewModel.addFavoriteSingleLive.observeAsState()

            AddFavoriteScreen(
                defaultFavorite = favoriteSelection,
                result = addFavoriteResult!!,
                onSaveFavoriteSubmit = { selection, title, address ->

                    val favoriteIcon = when (selection) {
                        FavoriteSelection.Home -> SmartLocationIcon.HOME
                        FavoriteSelection.Work -> SmartLocationIcon.WORK
                        FavoriteSelection.Other -> SmartLocationIcon.STAR
                    }

                    saveFavorite(title, address, favoriteIcon)
                },
                onBackPressed = { closeScreen() }
            )
        }

        observeViewModel()
    }

    override fun onBackPressed(): Boolean {
        closeScreen()
        return true
    }

    private fun observeViewModel() {
        subscribeOnView(viewModel) {
            it.favoriteLocations
        }

        // Loading results are ignored. Success closes the screen. An error shows a toast only when
        // it has a title, and the screen stays open.
        viewModel.addFavoriteSingleLive.observe(this, Observer { addFavoriteState ->
            if (addFavoriteState is LoadingResult) return@Observer

            if (addFavoriteState is SuccessResult)
                setAddFavoriteSuccess()
            else
                if (addFavoriteState is ErrorResult) {
                    addFavoriteState.title?.let {
                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    }
                }
        })

        // Null values are skipped. A non-null favorite hides the keyboard and then opens the
        // change-favorite screen for it.
        viewModel.confirmationOnFavorite.observe(this, Observer {
            it?.let { favorite ->
                hideKeyboard()
                navigateToChangeFavorite(favorite)
            }
        })
    }

    private fun navigateToChangeFavorite(favorite: Favorite) {
        findNavController().navigate(
            ChangeFavoriteDirections.actionChangeFavorite(
                favoriteId = favorite.id,
                favoriteTitle = favorite.title,
                type = ConfirmChangeFavoriteType.SecondType
            )
        )
    }

    private fun saveFavorite(title: String, address: String, favoriteIcon: SmartLocationIcon) {
        // Only the icon picks the analytics event: STAR, or any other icon, is logged as a custom
        // favorite.
        when (favoriteIcon) {
            SmartLocationIcon.HOME -> {
                log(addHomeFavoriteEvent)
            }
            SmartLocationIcon.WORK -> {
                log(addWorkFavoriteEvent)
            }
            else -> {
                log(addCustomFavoriteEvent)
            }
        }
        // The icon is sent as its id, and the location comes from the navigation arguments, not
        // from the form.
        viewModel.addFavorite(
            favoriteLatLng,
            title,
            address,
            args.smartLocationType,
            favoriteIcon.id
        )
    }

    private fun setAddFavoriteSuccess() {
        Toast.makeText(
            context,
            getString(R.string.message_favorite_added_successfully_title),
            Toast.LENGTH_SHORT
        ).show()
        // The same object is both the result key and the value, so a listener only needs to see
        // that the key arrived.
        setResult(FavoriteAddedResult, FavoriteAddedResult)
        closeScreen(true)
    }

    /**
     * After a save, a screen opened from the favorites list steps back to it, and any other entry
     * finishes the whole activity. A plain close, from back or the form's back action, only pops
     * this screen.
     */
    private fun closeScreen(fromSave: Boolean = false) {
        hideKeyboard()
        if (fromSave) {
            if (args.isFromList) {
                findNavController().navigateUp()
            } else {
                requireActivity().finish()
            }
        }
        else findNavController().popBackStack()
    }
}
