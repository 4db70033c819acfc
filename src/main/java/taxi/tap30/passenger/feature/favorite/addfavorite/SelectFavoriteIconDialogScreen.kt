/*
 * Bottom sheet that lists favorite icons to choose from. Tapping an icon returns it as the result
 * for the icon-selection request key defined on the add-favorite bottom sheet. The dialog then
 * pops itself off the back stack.
 */
package taxi.tap30.passenger.feature.favorite.addfavorite

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import favorite.R
import favoriteui.SmartLocationIconAdapter
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.favorite.databinding.DialogScreenChooseFavoriteIconBinding

class SelectFavoriteIconDialogScreen :
    BaseBottomSheetDialogFragment(R.layout.dialog_screen_choose_favorite_icon) {

    private val viewBinding by viewBound(DialogScreenChooseFavoriteIconBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result is set before the pop, so the caller can read the chosen icon once it is back
        // on top.
        viewBinding.chooseFavoriteIconList.adapter = SmartLocationIconAdapter { smartLocationIcon ->
            setResult(AddFavoriteBottomSheetDialogScreen.Request.SelectIconRequest, smartLocationIcon)
            findNavController().popBackStack()
        }
    }
}
