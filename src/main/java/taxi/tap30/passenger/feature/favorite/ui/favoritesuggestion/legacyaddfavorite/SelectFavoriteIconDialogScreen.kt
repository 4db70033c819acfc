/*
 * Bottom-sheet dialog that lists favourite icons. Picking one returns the chosen SmartLocationIcon
 * as the result of AddFavoriteBottomSheetDialogScreen's SelectIconRequest and then closes the
 * dialog.
 */
package taxi.tap30.passenger.feature.favorite.ui.favoritesuggestion.legacyaddfavorite

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import taxi.tap30.passenger.feature.favorite.R
import taxi.tap30.passenger.feature.favorite.databinding.DialogScreenChooseFavoriteIconBinding
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.SmartLocationIcon
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import favoriteicon.FavoriteIconAdapter

@Deprecated("Deprecated feature.(clean-up backlog)")
class SelectFavoriteIconDialogScreen : BaseBottomSheetDialogFragment(R.layout.dialog_screen_choose_favorite_icon) {

    private val viewBinding by viewBound(DialogScreenChooseFavoriteIconBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created in onViewCreated, because the binding is only available once the
        // fragment's view exists.
        viewBinding.chooseFavoriteIconList.adapter =
            FavoriteIconAdapter(
                { smartLocationIcon: SmartLocationIcon ->
                    setResult(AddFavoriteBottomSheetDialogScreen.Request.SelectIconRequest, smartLocationIcon)
                    // The result is set before popping, so each tap first reports the icon and
                    // then closes this screen.
                    findNavController().popBackStack()
                }
            )
    }
}
