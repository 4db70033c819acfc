/*
 * Shows a bottom-sheet dialog for saving a location from the navigation arguments as a favorite,
 * with home, work or custom-titled types. The shared view model's favorite list is fetched first,
 * and the form only becomes usable once that list arrives. The list hides type buttons for home or
 * work favorites that already exist. Picking a type through selectIcon toggles the title input and
 * icon chooser and the save button's rule. Saving sends the chosen icon id and title to the view
 * model, whose result closes the dialog or shows a toast.
 */
package taxi.tap30.passenger.feature.favorite.ui.favoritesuggestion.legacyaddfavorite

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.favorite.addfavorite.AddFavoriteViewModel
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import navargs.AddFavoriteArgs
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.Favorite
import taxi.tap30.SmartLocationIcon
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.FavoriteAddedResult
import taxi.tap30.passenger.feature.favorite.R
import taxi.tap30.passenger.feature.favorite.databinding.DialogScreenAddFavoriteBinding
import themeextensions.getColorFromTheme
import uiextensions.loadIcon
import uiextensions.setVisible
import taxi.tap30.passenger.extension.viewBound
import core.ui.extension.gone
import viewextensions.setAvailability
import core.ui.extension.visible

@Suppress("DEPRECATION")
@Deprecated("Deprecated feature.(clean-up backlog)")
class AddFavoriteBottomSheetDialogScreen :
    BaseBottomSheetDialogFragment(R.layout.dialog_screen_add_favorite) {
    /**
     * Supplies the initial smartLocationIcon plus the location and smartLocationType that are
     * passed unchanged to addFavorite on save.
     */
    val navArgs by navArgs<AddFavoriteArgs>()
    /**
     * Scoped to the host activity, so the favorites state and the add-favorite result are shared
     * with other screens of that activity rather than owned by this dialog.
     */
    val viewModel by activityViewModel<AddFavoriteViewModel>()

    /**
     * Stays -1 until the favorites load or an icon result arrives; whatever it holds when save is
     * tapped is sent as iconId and decides how the title is built.
     */
    var selectedIconId: Int = -1

    val viewBinding by viewBound(DialogScreenAddFavoriteBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        loadIcons()
        viewBinding.addFavoriteChooseIconButton.setOnClickListener {
            // The chosen icon comes back through onResultProvided under SelectIconRequest.
            findNavController().navigate(R.id.action_select_favorite_icon)
        }
        viewModel.fetchSmartLocations(true)
        subscribe(viewModel) { state ->
            state.favoriteLocations.also { favoriteLocations ->
                when (favoriteLocations) {
                    is Loading -> {
                        setLoading(true)
                    }

                    is Success -> {
                        setLoading(false)
                        onFavoritesLoaded(favoriteLocations.data)
                    }

                    is Failure -> {
                        setLoading(false)
                        // The form cannot be filled in without the favorite list, so a load
                        // failure shows its title and closes the dialog.
                        Toast.makeText(context, favoriteLocations.title, Toast.LENGTH_SHORT).show()
                        dismiss()
                    }

                    is Idle -> {}
                }
            }
        }
        viewModel.addFavoriteSingleLive.observe(this) {
            it?.let { resource ->
                with(viewBinding) {
                    // While a save is in flight, all three type buttons are disabled so the
                    // selected icon, and with it the title rule, cannot change mid-request.
                    addFavoriteHomeFavoriteTypeButton.setAvailability(resource !is Loading)
                    addFavoriteWorkFavoriteTypeButton.setAvailability(resource !is Loading)
                    addFavoriteOtherFavoriteTypeButton.setAvailability(resource !is Loading)

                    when (resource) {
                        is Loading -> {
                            addFavoriteSaveButton.showLoading(true)
                        }

                        is Success -> {
                            addFavoriteSaveButton.showLoading(false)
                            Toast.makeText(
                                context,
                                getString(R.string.message_favorite_added_successfully_title),
                                Toast.LENGTH_SHORT,
                            ).show()
                            dismiss()
                            // Reports FavoriteAddedResult as both request key and value, so a
                            // listener only needs to match that one object.
                            setResult(FavoriteAddedResult, FavoriteAddedResult)
                        }

                        is Failure -> {
                            addFavoriteSaveButton.showLoading(false)
                            // The title may be null, and then no toast is shown; either way the
                            // dialog stays open so the user can tap save again.
                            resource.title?.let {
                                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Shows either the spinner or the form, never both.
     */
    private fun setLoading(isLoading: Boolean) {
        viewBinding.addFavoritePageLoading.setVisible(isLoading)
        viewBinding.addFavoriteContainerLayout.setVisible(isLoading.not())
    }

    /**
     * Returns true only for a SelectIconRequest result, whose value is cast to SmartLocationIcon;
     * other requests go to the base class. This updates selectedIconId and the chooser image but
     * does not call selectIcon, so the type buttons and save-button rule stay as they were.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean =
        if (request == SelectIconRequest) {
            (result as SmartLocationIcon).also { icon ->
                selectedIconId = icon.id
                viewBinding.addFavoriteChooseIconButton.loadIcon(icon.url)
            }.let { true }
        } else {
            super.onResultProvided(request, result)
        }

    fun initViews() {
    }

    fun loadIcons() {
        viewBinding.addFavoriteHomeFavoriteTypeButton.loadIcon(SmartLocationIcon.HOME.url)
        viewBinding.addFavoriteWorkFavoriteTypeButton.loadIcon(SmartLocationIcon.WORK.url)
        viewBinding.addFavoriteOtherFavoriteTypeButton.loadIcon(SmartLocationIcon.STAR.url)

        // The chooser starts with the STAR image, matching the Other type's default icon.
        viewBinding.addFavoriteChooseIconButton.loadIcon(SmartLocationIcon.STAR.url)
    }

    // Hides the home/work type buttons when such a favorite already exists.
    fun updateFavoriteTypeButtons(favoriteLocations: List<Favorite>) {
        // For example, with a saved HOME favorite and no WORK one, only the Home button is hidden.
        // With both present, Other is hidden too, since it would be the only remaining choice.
        favoriteLocations.find {
            it.iconId == SmartLocationIcon.HOME.id
        }?.also {
            viewBinding.addFavoriteHomeFavoriteTypeButton.gone()
        }
        favoriteLocations.find {
            it.iconId == SmartLocationIcon.WORK.id
        }?.also {
            viewBinding.addFavoriteWorkFavoriteTypeButton.gone()
        }
        // Read after both gone() calls, so it reflects the outcome of both searches.
        if (viewBinding.addFavoriteHomeFavoriteTypeButton.isGone &&
            viewBinding.addFavoriteWorkFavoriteTypeButton.isGone
        ) {
            viewBinding.addFavoriteOtherFavoriteTypeButton.gone()
        }
    }

    /**
     * Runs on each Success of the favorites state; the click listeners are set here, not in
     * onViewCreated, so save cannot be tapped before the list has arrived. Setting them again
     * replaces the earlier listeners.
     */
    fun onFavoritesLoaded(favoriteLocations: List<Favorite>) {
        // The icon from the navigation arguments is the starting selection and is applied fully by
        // selectIcon below.
        selectedIconId = navArgs.smartLocationIcon.id
        updateFavoriteTypeButtons(favoriteLocations)
        selectIcon(navArgs.smartLocationIcon)
        viewBinding.addFavoriteHomeFavoriteTypeButton.setOnClickListener {
            selectIcon(SmartLocationIcon.HOME)
        }
        viewBinding.addFavoriteWorkFavoriteTypeButton.setOnClickListener {
            selectIcon(SmartLocationIcon.WORK)
        }
        viewBinding.addFavoriteOtherFavoriteTypeButton.setOnClickListener {
            selectIcon(SmartLocationIcon.STAR)
        }
        setupClickListeners()
    }

    fun selectIcon(icon: SmartLocationIcon) {
        selectedIconId = icon.id
        // Any icon other than HOME or WORK counts as a custom favorite, so STAR or a picked icon
        // shows the title input and icon chooser, while HOME and WORK hide them.
        animateInputs(icon != SmartLocationIcon.HOME && icon != SmartLocationIcon.WORK)
        viewBinding.addFavoriteHomeFavoriteTypeButton.activeButton(icon == SmartLocationIcon.HOME)
        viewBinding.addFavoriteWorkFavoriteTypeButton.activeButton(icon == SmartLocationIcon.WORK)
        viewBinding.addFavoriteOtherFavoriteTypeButton.activeButton(
            icon != SmartLocationIcon.WORK &&
                icon != SmartLocationIcon.HOME,
        )
        updateSaveButton(icon)
    }

    fun setupClickListeners() {
        viewBinding.addFavoriteCancelButton.setOnClickListener {
            dismiss()
        }

        viewBinding.addFavoriteSaveButton.setOnClickListener {
            // HOME and WORK get fixed localized titles and ignore any typed text. Every other id,
            // including -1, uses the title input as typed.
            val favoriteTitle = when (selectedIconId) {
                SmartLocationIcon.HOME.id -> {
                    getString(R.string.addfavorite_title_home)
                }

                SmartLocationIcon.WORK.id -> {
                    getString(R.string.addfavorite_title_work)
                }

                else -> {
                    viewBinding.addFavoriteTitleInput.text.toString()
                }
            }
            viewModel.addFavorite(
                location = navArgs.location,
                title = favoriteTitle,
                details = viewBinding.addFavoriteDetailsInput.text?.toString()?.takeIf { it.isNotBlank() },
                smartLocationType = navArgs.smartLocationType,
                iconId = selectedIconId,
            )
        }
    }

    fun updateSaveButton(icon: SmartLocationIcon) {
        // Home and work need no typed title, so save is always enabled for them.
        if (icon == SmartLocationIcon.HOME || icon == SmartLocationIcon.WORK) {
            viewBinding.addFavoriteSaveButton.isEnable(true)
        } else {
            // For a custom favorite, save starts enabled only if the title already has non-blank
            // text, e.g. "  " keeps it disabled.
            viewBinding.addFavoriteSaveButton.isEnable(viewBinding.addFavoriteTitleInput.text?.isNotBlank() == true)
            // The watcher re-checks blankness after each edit so the button follows the typed
            // title. A new watcher is added on every non-home/work selection.
            viewBinding.addFavoriteTitleInput.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        viewBinding.addFavoriteSaveButton.isEnable(s.isNotBlank())
                    }
                },
            )
        }
    }

    fun animateInputs(isActive: Boolean) {
        // Fades over 300 ms between fully shown and fully transparent.
        viewBinding.addFavoriteTitleInputLayout.animate().setDuration(300)
            .alpha(if (isActive) 1f else 0f)
            .withStartAction {
                // Made visible at the start so the fade-in can be seen, and focused so the user
                // can type the title straight away.
                if (isActive) {
                    viewBinding.addFavoriteTitleInputLayout.visible()
                    viewBinding.addFavoriteTitleInputLayout.requestFocus()
                }
            }
            .withEndAction {
                // Removed from layout only at the end, so the fade-out finishes before the space
                // collapses.
                if (!isActive) {
                    viewBinding.addFavoriteTitleInputLayout?.gone()
                }
            }
            .start()
        viewBinding.addFavoriteChooseIconButton.animate().setDuration(300).alpha(
            if (isActive) {
                1f
            } else {
                0f
            },
        ).withStartAction {
            if (isActive) {
                viewBinding.addFavoriteChooseIconButton.visible()
                // The triangle is tinted with the theme's colorPrimary each time the chooser
                // appears.
                viewBinding.addFavoriteChooseIconButtonTriangle.setColorFilter(
                    getColorFromTheme(requireContext(), R.attr.colorPrimary),
                )
                viewBinding.addFavoriteChooseIconButtonTriangle.visible()
            }
        }
            .withEndAction {
                // The button and its triangle are hidden together once the fade-out ends, matching
                // how they were shown together.
                if (isActive.not()) {
                    viewBinding.addFavoriteChooseIconButton?.gone()
                    viewBinding.addFavoriteChooseIconButtonTriangle?.gone()
                }
            }
            .start()
    }

    companion object {
        // Request key for the icon picked on the select-icon screen.
        object SelectIconRequest
    }
}
