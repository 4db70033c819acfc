/*
 * Shows the user's saved favorite places as a full screen with a toolbar. It shares the
 * activity-scoped `AddFavoriteViewModel` with other screens. Only `Loaded` states change the list
 * contents, but every emitted state re-checks the adapter's item count to show or hide an
 * empty-state illustration. Tapping a favorite hands its location to the hosting activity, while
 * add, edit and back actions navigate away.
 */
package taxi.tap30.passenger.feature.home.favorite

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import changefavorite.ChangeFavoriteDirections
import com.bumptech.glide.Glide
import dialogresult.SwapDialogResultProvider
import favoritelist.FavoriteAdapter
import favorites.UserFavoriteItem
import favorites.toUserFavorite
import map.state.Loaded
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.android.ext.setUpAsLinear
import statusbar.StatusBarStyler
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.FavoriteResultNto
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.extension.viewBound
import app.favorite.addfavorite.AddFavoriteViewModel
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenFavoritelistBinding
import core.ui.extension.gone
import core.ui.extension.visible

class FavoriteListScreen : BaseFragment() {

    private val favoriteViewModel by activityViewModel<AddFavoriteViewModel>()

    private val viewBinding by viewBound(ScreenFavoritelistBinding::bind)

    override val applyTopMargin: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The status bar is styled before the base class's `onViewCreated` runs.
        StatusBarStyler.zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()
        super.onViewCreated(view, savedInstanceState)


        val adapter = FavoriteAdapter(
            addHome = {
                findNavController().navigate(
                    FavoriteNavDirections.actionGlobalAddFavorite(
                        SmartLocationType.FAVORITE,
                        SmartLocationIcon.HOME
                    )
                )
            },
            addWork = {
                findNavController().navigate(
                    FavoriteNavDirections.actionGlobalAddFavorite(
                        SmartLocationType.FAVORITE,
                        SmartLocationIcon.WORK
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
                activity?.let { activity ->
                    (activity as? SwapDialogResultProvider<Unit>)?.onResultProvided(
                        data = Unit,
                        result = FavoriteResultNto(it.location.toLocation())
                    )
                }
            }
        )
        viewBinding.favoriteListRecyclerView.setUpAsLinear(
            adapter = adapter
        )

        favoriteViewModel.favoriteScreenCreated()
        favoriteViewModel.subscribeOnView { viewState ->
            val favoriteLocations = viewState.favoriteLocations
            // States other than `Loaded`, and `Loaded` states with null data, leave the adapter as
            // it was. An empty list shows the add and empty placeholders.
            if (favoriteLocations is Loaded) {
                favoriteLocations.data?.let {
                    if (it.isNotEmpty())
                        adapter.updateAdapter(items = it.map { it.toUserFavorite() })
                    else adapter.updateAdapter(
                        listOf(
                            UserFavoriteItem.AddFavoriteItem,
                            UserFavoriteItem.EmptyFavoriteItem
                        )
                    )
                }
            }
            // The illustration is shown while the list holds fewer than four items
            if (adapter.itemCount < 4) {
                // This is reached on each qualifying state emission, so Glide reloads the
                // illustration every time rather than once.
                bindEmptyState()
            } else
                viewBinding.favoriteListEmptyImage.gone()
        }

       // The toolbar's navigation icon defers to the activity's back handling.
       viewBinding.favoriteToolbar.setNavigationOnClickListener {
           onBackClicked(it)
       }


        viewBinding.favoriteListAddFavorite.setOnClickListener {
            onAddFavoriteClicked(it)
        }


    }

    private fun onAddFavoriteClicked(view: View) {
        // Passes only the location type, leaving the icon and other navigation arguments at their
        // defaults, unlike the home and work shortcuts.
        findNavController().navigate(
            FavoriteNavDirections.actionGlobalAddFavorite(
                SmartLocationType.FAVORITE
            )
        )

    }

    private fun onBackClicked(it: View) {
        activity?.onBackPressed()
    }

    override fun getLayoutId(): Int = R.layout.screen_favoritelist

    private fun bindEmptyState() {
        // Makes the image view visible before loading, so the view shows even while Glide is still
        // fetching the drawable.
        viewBinding.favoriteListEmptyImage.visible()
        Glide.with(viewBinding.favoriteListEmptyImage.context)
            .load(R.drawable.sollafen_illustration_01)
            .into(viewBinding.favoriteListEmptyImage)
    }
}
