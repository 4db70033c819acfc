/*
 * Lets the user save a location as a home, work or custom-titled favorite from a bottom sheet. On
 * view creation it loads the icons and asks the view model for the saved smart locations. Once
 * they load, it hides the home and work buttons that are already taken, preselects the icon from
 * the navigation args and wires the save and cancel buttons. selectedIconId is shared state: the
 * type buttons, the icon picker result and bindFavorites write it, and the save click reads it to
 * pick the title and analytics event. A second observer of the add request toggles the save
 * button's loading state and dismisses with a result on success.
 */
package taxi.tap30.passenger.feature.favorite.addfavorite

import analytics.log
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.AddFavoriteBottomSheetDialogScreenArgs
import map.state.Failed
import loadable.LoadableData
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.Favorite
import taxi.tap30.SmartLocationIcon
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.FavoriteAddedResult
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.favorite.R
import taxi.tap30.passenger.feature.favorite.databinding.DialogScreenAddFavoriteBinding
import taxi.tap30.passenger.feature.favorite.getAddHomeFavoriteEvent
import taxi.tap30.passenger.feature.favorite.getAddWorkFavoriteEvent
import taxi.tap30.passenger.feature.favorite.getDismissCreateFavoriteBottomSheetDialogEvent
import taxi.tap30.passenger.feature.favorite.getSelectFavoriteIconChangeEvent
import taxi.tap30.passenger.feature.favorite.logAddCustomFavoriteEvent
import taxi.tap30.passenger.feature.favorite.widget.FavoriteButtonView
import theme.getColorFromTheme
import ui.loadIcon
import ui.setVisible
import core.ui.extension.gone
import views.setAvailability
import core.ui.extension.visible

class AddFavoriteBottomSheetDialogScreen : BaseBottomSheetDialogFragment(R.layout.dialog_screen_add_favorite) {
    companion object {
        /**
         * Request key matched in onResultProvided; a result delivered under this key is treated as
         * a SmartLocationIcon.
         */
        object SelectIconRequest
    }

    private val viewBinding by viewBound(DialogScreenAddFavoriteBinding::bind)

    private val args by navArgs<AddFavoriteBottomSheetDialogScreenArgs>()
    private val viewModel by activityViewModel<AddFavoriteViewModel>()

    /**
     * Holds -1 until bindFavorites overwrites it, and the save listener is attached only inside
     * bindFavorites, after that write.
     */
    private var selectedIconId = -1

    /**
     * Kept in a field so updateSaveButton can detach and reattach the same instance.
     */
    private val titleTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            // Blank means empty or whitespace only, so "  " disables the save button and " a"
            // enables it.
            viewBinding.addFavoriteSaveButton.isEnable(!editable.isBlank())
        }
    }

    /**
     * The cast fails with an exception if a different type arrives under this key. Only the id and
     * the picker button's image change here; the type buttons' active state and the title input
     * stay as they were. Returning true marks the result as handled, and other requests fall
     * through to the base class.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        if (request == SelectIconRequest) {
            val icon = result as SmartLocationIcon
            selectedIconId = icon.id
            viewBinding.addFavoriteChooseIconButton.loadIcon(icon.url)
            return true
        }
        return super.onResultProvided(request, result)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initViews()
        loadIcons()

        viewBinding.addFavoriteChooseIconButton.setOnClickListener {
            // The chosen icon comes back through onResultProvided.
            findNavController().navigate(R.id.action_select_favorite_icon)
            log(getSelectFavoriteIconChangeEvent())
        }
        viewModel.fetchSmartLocations(true)

        // Loading swaps the content for the spinner. Loaded binds the list. Failed shows the error
        // title and closes the sheet, since the type buttons cannot be filtered without the list.
        subscribe(viewModel) {
            when (val favoriteLocations = it.favoriteLocations) {
                is Loading -> {
                    setLoading(true)
                }

                is Loaded -> {
                    setLoading(false)
                    bindFavorites(favoriteLocations.data)
                }

                is Failed -> {
                    setLoading(false)
                    Toast.makeText(context, favoriteLocations.title, Toast.LENGTH_SHORT).show()
                    dismiss()
                }

                NotLoaded -> {}
            }
        }

        // Tied to the fragment's lifecycle; null emissions are ignored.
        viewModel.addFavoriteSingleLive.observe(
            this,
            object : Observer<LoadableData<*>?> {
                override fun onChanged(state: LoadableData<*>?) {
                    if (state != null) {
                        // All three type buttons are disabled while a save is in flight, so the
                        // selected type cannot change mid-request.
                        viewBinding.addFavoriteHomeFavoriteTypeButton.setAvailability(state !is Loading)
                        viewBinding.addFavoriteWorkFavoriteTypeButton.setAvailability(state !is Loading)
                        viewBinding.addFavoriteOtherFavoriteTypeButton.setAvailability(state !is Loading)
                        if (state is Loading) {
                            viewBinding.addFavoriteSaveButton.showLoading(true)
                        } else if (state is Loaded<*>) {
                            viewBinding.addFavoriteSaveButton.showLoading(false)
                            Toast.makeText(
                                context,
                                getString(R.string.message_favorite_added_successfully_title),
                                Toast.LENGTH_SHORT,
                            ).show()
                            // FavoriteAddedResult is used as both the request key and the value
                            // passed back.
                            dismiss()
                            setResult(FavoriteAddedResult, FavoriteAddedResult)
                        } else if (state is Failed) {
                            viewBinding.addFavoriteSaveButton.showLoading(false)
                            state.title?.let { title ->
                                Toast.makeText(context, title, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            },
        )
    }

    private fun initViews() {
    }

    private fun loadIcons() {
        viewBinding.addFavoriteHomeFavoriteTypeButton.loadIcon(SmartLocationIcon.HOME.url)
        viewBinding.addFavoriteWorkFavoriteTypeButton.loadIcon(SmartLocationIcon.WORK.url)
        viewBinding.addFavoriteOtherFavoriteTypeButton.loadIcon(SmartLocationIcon.STAR.url)
        // The picker button starts on the STAR image until the picker returns an icon.
        viewBinding.addFavoriteChooseIconButton.loadIcon(SmartLocationIcon.STAR.url)
    }

    /**
     * The spinner and the form are never visible together.
     */
    private fun setLoading(isLoading: Boolean) {
        viewBinding.addFavoritePageLoading.setVisible(isLoading)
        viewBinding.addFavoriteContainerLayout.setVisible(!isLoading)
    }

    /**
     * Runs on every Loaded emission and resets selectedIconId to the args icon, so a reload
     * replaces an icon picked earlier. setOnClickListener keeps one listener per view, so
     * rebinding replaces the old handlers instead of stacking them.
     */
    private fun bindFavorites(favoriteLocations: List<Favorite>) {
        selectedIconId = args.smartLocationIcon.id

        updateFavoriteTypeButtons(favoriteLocations)

        selectIcon(args.smartLocationIcon)

        viewBinding.addFavoriteHomeFavoriteTypeButton.setOnClickListener {
            selectIcon(SmartLocationIcon.HOME)
        }

        viewBinding.addFavoriteWorkFavoriteTypeButton.setOnClickListener {
            selectIcon(SmartLocationIcon.WORK)
        }

        viewBinding.addFavoriteOtherFavoriteTypeButton.setOnClickListener {
            selectIcon(SmartLocationIcon.STAR)
        }

        bindActionButtons()
    }

    /**
     * A button is hidden when any saved favorite uses its icon id. For example, a list holding one
     * HOME and one WORK favorite hides both, which also hides the other button, leaving only the
     * custom form. Nothing here makes a button visible again.
     */
    private fun updateFavoriteTypeButtons(favoriteLocations: List<Favorite>) {
        val isFavoriteHomeLocationAdded = favoriteLocations.find { it.iconId == SmartLocationIcon.HOME.id } != null
        if (isFavoriteHomeLocationAdded) {
            viewBinding.addFavoriteHomeFavoriteTypeButton.gone()
        }
        val isFavoriteWorkLocationAdded = favoriteLocations.find { it.iconId == SmartLocationIcon.WORK.id } != null
        if (isFavoriteWorkLocationAdded) {
            viewBinding.addFavoriteWorkFavoriteTypeButton.gone()
        }
        if (viewBinding.addFavoriteHomeFavoriteTypeButton.isGone &&
            viewBinding.addFavoriteWorkFavoriteTypeButton.isGone
        ) {
            viewBinding.addFavoriteOtherFavoriteTypeButton.gone()
        }
    }

    /**
     * HOME and WORK hide the title input and the icon picker. Any other icon, including a custom
     * icon from the args, shows them and marks the other button active.
     */
    private fun selectIcon(icon: SmartLocationIcon) {
        selectedIconId = icon.id

        val shouldShowTitleInput = icon != SmartLocationIcon.HOME && icon != SmartLocationIcon.WORK
        animateInputVisibility(shouldShowTitleInput)

        viewBinding.addFavoriteHomeFavoriteTypeButton.activeButton(icon == SmartLocationIcon.HOME)
        viewBinding.addFavoriteWorkFavoriteTypeButton.activeButton(icon == SmartLocationIcon.WORK)
        viewBinding.addFavoriteOtherFavoriteTypeButton.activeButton(
            icon != SmartLocationIcon.WORK &&
                icon != SmartLocationIcon.HOME,
        )
        updateSaveButton(icon)
    }

    /**
     * Both fades last 300 ms. Showing a view happens in the start action so the fade-in can be
     * seen, and hiding happens in the end action so the fade-out finishes before the view is gone.
     * Each action checks isVisible, so only one of the pair acts per call.
     */
    private fun animateInputVisibility(isVisible: Boolean) {
        viewBinding.addFavoriteTitleInputLayout.animate()
            .setDuration(300)
            .alpha(if (isVisible) 1f else 0f)
            .withStartAction {
                showTitleInput(isVisible)
            }
            .withEndAction {
                hideTitleInput(isVisible)
            }
            .start()

        viewBinding.addFavoriteChooseIconButton.animate()
            .setDuration(300)
            .alpha(if (isVisible) 1f else 0f)
            .withStartAction {
                showChooseIconButton(isVisible)
            }
            .withEndAction {
                hideChooseIconButton(isVisible)
            }
            .start()
    }

    private fun showChooseIconButton(isVisible: Boolean) {
        if (isVisible) {
            viewBinding.addFavoriteChooseIconButton.visible()
            // The triangle is tinted with the theme's primary color each time it is shown.
            viewBinding.addFavoriteChooseIconButtonTriangle.setColorFilter(
                requireContext().getColorFromTheme(
                    R.attr.colorPrimary,
                ),
            )
            viewBinding.addFavoriteChooseIconButtonTriangle.visible()
        }
    }

    private fun hideChooseIconButton(isVisible: Boolean) {
        if (!isVisible) {
            viewBinding.addFavoriteChooseIconButton?.gone()
            viewBinding.addFavoriteChooseIconButtonTriangle?.gone()
        }
    }

    private fun showTitleInput(isVisible: Boolean) {
        if (isVisible) {
            viewBinding.addFavoriteTitleInputLayout.visible()
            // Focus moves to the title as soon as it appears, ready for typing.
            viewBinding.addFavoriteTitleInputLayout.requestFocus()
        }
    }

    private fun hideTitleInput(isVisible: Boolean) {
        if (!isVisible) {
            viewBinding.addFavoriteTitleInputLayout?.gone()
        }
    }

    private fun bindActionButtons() {
        viewBinding.addFavoriteCancelButton.setOnClickListener {
            log(getDismissCreateFavoriteBottomSheetDialogEvent())
            dismiss()
        }
        viewBinding.addFavoriteSaveButton.setOnClickListener {
            // When selectedIconId equals HOME.id, the title comes from the addfavorite_title_home
            // resource and any typed title is ignored. The same holds for WORK. Every other id
            // uses the typed text and logs it with the custom-favorite event.
            val title = when (selectedIconId) {
                SmartLocationIcon.HOME.id -> {
                    log(getAddHomeFavoriteEvent())
                    getString(R.string.addfavorite_title_home)
                }

                SmartLocationIcon.WORK.id -> {
                    log(getAddWorkFavoriteEvent())
                    getString(R.string.addfavorite_title_work)
                }

                else -> {
                    logAddCustomFavoriteEvent(
                        viewBinding.addFavoriteTitleInput.text.toString(),
                    )
                    viewBinding.addFavoriteTitleInput.text.toString()
                }
            }
            // Blank details become null, so "   " is sent as null. The location and smart location
            // type come unchanged from the navigation args.
            viewModel.addFavorite(
                args.location,
                title,
                viewBinding.addFavoriteDetailsInput.text
                    ?.toString()
                    ?.ifBlank { null },
                args.smartLocationType,
                selectedIconId,
            )
        }
    }

    /**
     * HOME and WORK enable saving at once, because their titles come from string resources.
     */
    private fun updateSaveButton(icon: SmartLocationIcon) {
        if (icon == SmartLocationIcon.HOME || icon == SmartLocationIcon.WORK) {
            viewBinding.addFavoriteSaveButton.isEnable(true)
        } else {
            viewBinding.addFavoriteSaveButton.isEnable(!viewBinding.addFavoriteTitleInput.text.isNullOrBlank())
            // For a custom title, saving is enabled only once the title holds a non-whitespace
            // character. The button starts from the title's current text.
            viewBinding.addFavoriteTitleInput.removeTextChangedListener(titleTextWatcher)
            // Removing before adding leaves a single registration of the watcher, however often a
            // custom icon is selected.
            viewBinding.addFavoriteTitleInput.addTextChangedListener(titleTextWatcher)
        }
    }
}
