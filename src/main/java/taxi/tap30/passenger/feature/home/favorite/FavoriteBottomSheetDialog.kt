/*
 * Shows the user's saved favorite places in a bottom sheet and returns the one the user taps to
 * whoever opened the sheet. The list comes from an `AddFavoriteViewModel` scoped to the activity.
 * Each state it emits is turned into adapter items: the saved favorites, or add and empty
 * placeholders. Adapter callbacks either navigate to the add or change flows or, on a plain tap,
 * post a `FavoriteSelectionResult` and close the sheet.
 */
package taxi.tap30.passenger.feature.home.favorite

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import changefavorite.ChangeFavoriteDirections
import favoritelist.FavoriteAdapter
import favorites.UserFavoriteItem
import favorites.toUserFavorite
import navigator.HomeNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.android.ext.setUpAsLinear
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.domain.util.deeplink.FavoriteDeepLinks
import taxi.tap30.passenger.extension.viewBound
import app.favorite.addfavorite.AddFavoriteViewModel
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.DialogFavoritelistBinding

class FavoriteBottomSheetDialog : BaseBottomSheetDialogFragment(R.layout.dialog_favoritelist) {

    private val navigator: HomeNavigator by inject()
    /**
     * Scoped to the activity, so this sheet shares one view model instance and its loaded
     * favorites with other fragments of the same activity. It is internal rather than private.
     */
    internal val favoriteViewModel by activityViewModel<AddFavoriteViewModel>()
    private val viewBinding by viewBound(DialogFavoritelistBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Adding home or work passes `false` as the third navigation argument. The full-screen
        // list leaves that argument out.
        val adapter = FavoriteAdapter(
            addHome = {
                findNavController().navigate(
                    FavoriteNavDirections.actionGlobalAddFavorite(
                        SmartLocationType.FAVORITE,
                        SmartLocationIcon.HOME,
                        false
                    )
                )
            },
            addWork = {
                findNavController().navigate(
                    FavoriteNavDirections.actionGlobalAddFavorite(
                        SmartLocationType.FAVORITE,
                        SmartLocationIcon.WORK,
                        false
                    )
                )
            },
            edit = { favorite ->
                findNavController().navigate(
                    ChangeFavoriteDirections.actionChangeFavorite(
                        favorite.id,
                        favorite.title,
                        ConfirmChangeFavoriteType.FirstType
                    )
                )
            },
            click = {
                setResult(SelectionResultKey, FavoriteSelectionResult(it))
                dismiss()
            }
        )
        viewBinding.favoriteDialogRecyclerView.setUpAsLinear(
            adapter = adapter
        )

        // Runs on every view creation, before the subscription, so the view model hears about the
        // screen before its state is observed.
        favoriteViewModel.favoriteScreenCreated()
        subscribe(favoriteViewModel) { viewState ->

            viewState.favoriteLocations.data?.takeIf { it.isNotEmpty() }?.let { favoriteList ->
                adapter.updateAdapter(items = favoriteList.map { it.toUserFavorite() })
            } ?: run {
                // Null data, including before the first load completes, shows the add and empty
                // placeholders. An empty list shows the same placeholders.
                adapter.updateAdapter(
                    listOf(
                        UserFavoriteItem.AddFavoriteItem,
                        UserFavoriteItem.EmptyFavoriteItem
                    )
                )
            }
        }
        // The bottom button uses the injected navigator with a deep link rather than the
        // fragment's nav controller used by the adapter callbacks.
        viewBinding.addFavoriteButton.setOnClickListener { onPickLocationClicked(it) }
    }

    private fun onPickLocationClicked(view: View) {
        navigator.navigate(requireActivity(), FavoriteDeepLinks.AddFavoriteDeepLink)
    }

    companion object {
        object SelectionResultKey
        /**
         * Carries the whole `UserFavorite` item the adapter passed to `click`, not just its
         * coordinates.
         */
        data class FavoriteSelectionResult(val latLng: UserFavoriteItem.UserFavorite)
    }
}
