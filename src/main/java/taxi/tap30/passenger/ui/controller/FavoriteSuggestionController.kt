/*
 * Offers to save the coordinate passed in the bundle as a favorite place, and marks that
 * coordinate with a pin on the map. Tapping a feedback answer reports it to the target controller.
 * YES asks the presenter which saved places exist. Its savedPlacesChecked callback then either
 * shows the add view, limited to the missing home or work options, or goes straight to an "other"
 * favorite. Every save choice replaces this controller with the save-info screen, which receives
 * the coordinate and a blank favorite model.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import di.ControllerComponent
import presentation.FavoriteSuggestionPresenter
import domain.FeedbackType
import domain.LocationType
import domain.MapLocation
import domain.SuggestionAnswer
import domain.SuggestionEvent
import base.BaseController
import base.pushController
import support.PresenterHolder
import support.SuggestionAnsweredListener
import mappresenter.MapPresenter
import injection.ComponentBuilder
import com.bluelinelabs.conductor.Controller
import viewstate.ViewStateHolder
import mapcore.LatLng
import javax.inject.Inject
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.ui.widget.AddFavoriteSuggestionView
import taxi.tap30.passenger.ui.widget.FavoriteSuggestionSelectionView
import taxi.tap30.passenger.ui.widget.FavoriteSuggestionView
import taxi.tap30.passenger.viewmodel.FavoriteViewModel
import taxi.tap30.passenger.viewmodel.LocationViewModel
import taxi.tap30.passenger.viewmodel.PlaceViewModel

class FavoriteSuggestionController(bundle: Bundle) :
    BaseController<ControllerComponent>(),
    FavoriteSuggestionPresenter.FavoriteSuggestionListener {

    companion object {
        const val ARG_LOCATION_LAT = "ARG_LOCATION_LAT"
        const val ARG_LOCATION_LNG = "ARG_LOCATION_LNG"

    }

    /**
     * Bundle.getDouble returns 0.0 for a missing key, so a bundle without these arguments puts the
     * pin and the saved place at 0,0.
     */
    private val latitude = bundle.getDouble(ARG_LOCATION_LAT)
    private val longitude = bundle.getDouble(ARG_LOCATION_LNG)

    @BindView(R.id.favoriteSuggestionView)
    lateinit var favoriteSuggestionView: FavoriteSuggestionView

    @BindView(R.id.addFavoriteSuggestionView)
    lateinit var addFavoriteSuggestionView: AddFavoriteSuggestionView

    @BindView(R.id.root_layout)
    lateinit var rootLayout: View

    @BindView(R.id.ic_back)
    lateinit var backIcon: View

    @Inject
    internal lateinit var presenter: FavoriteSuggestionPresenter


    @Inject
    internal lateinit var mapPresenter: MapPresenter
    override fun createMapPresenter() = mapPresenter

    override val layoutId = R.layout.controller_favoritesuggestion

    override fun getComponentBuilder() =
        ComponentBuilder(applicationContext!!)

    override fun injectDependencies(component: ControllerComponent) {
        component.injectTo(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)


        presenterHolder.attachView(this)

        // Posted so the suggestion view has been laid out; reading its height directly in onAttach
        // could give 0.
        favoriteSuggestionView.post {
            mapPresenter.showPin(
                applicationContext!!.theme,
                applicationContext!!,
                LatLng(latitude, longitude),
                favoriteSuggestionView.height,
                R.drawable.ic_pin_favorite_bmp
            )
        }

        favoriteSuggestionView.setOnFeedbackClickListener {
            // Guards against the lateinit view not being bound when the click is delivered.
            if (::favoriteSuggestionView.isInitialized) {
                favoriteSuggestionView.visibility = View.GONE

                (targetController as? SuggestionAnsweredListener)?.onSuggestionAnswered(
                    SuggestionEvent.Answered(SuggestionAnswer(MapLocation(latitude, longitude, null), LocationType.FAVORITE, it))
                )

                // The answer has already been reported to the target above; only YES continues to
                // the saved-places check, and any other feedback closes the screen.
                when (it) {
                    FeedbackType.YES -> {
                        presenter.checkSavedPlaces()
                    }
                    else -> {
                        closeController()
                    }
                }
            }

        }

        backIcon.setOnClickListener { popCurrentController() }
    }

    /**
     * Reached from savedPlacesChecked when home or work is still unsaved. The padding is reset
     * before the add view appears, and the camera scroll waits for layout so that both view
     * heights are real.
     */
    fun showAddView(hasHome: Boolean, hasWork: Boolean) {
        mapPresenter.resetPadding()

        addFavoriteSuggestionView.visibility = View.VISIBLE
        setupAddViewCallback()

        addFavoriteSuggestionView.showJustRequiredViews(hasHome, hasWork)

        addFavoriteSuggestionView.post {
            mapPresenter.scrollCamera(
                favoriteSuggestionView.height,
                addFavoriteSuggestionView.height
            )
        }
    }

    /**
     * Presenter lifecycle order: initialize in onCreateView, attachView in onAttach, detachView in
     * onDetach, destroy in onDestroy.
     */
    private var presenterHolder = PresenterHolder()
    private var componentProvider: ViewStateHolder<FavoriteSuggestionPresenter>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        // Runs after super.onCreateView has inflated the layout.
        presenterHolder.initialize(this, componentProvider)
        return view
    }

    /**
     * Reinstalled each time showAddView runs. Cancel closes the screen, and each selection type
     * maps to one save method.
     */
    fun setupAddViewCallback() {

        addFavoriteSuggestionView.setCallback(object : AddFavoriteSuggestionView.Callback {
            override fun onCancelClicked() {
                closeController()
            }

            override fun onFavoriteSuggestionClicked(type: FavoriteSuggestionSelectionView.SelectionType) {

                when (type) {
                    FavoriteSuggestionSelectionView.SelectionType.HOME -> saveHomeFavorite()

                    FavoriteSuggestionSelectionView.SelectionType.WORK -> saveWorkFavorite()

                    FavoriteSuggestionSelectionView.SelectionType.OTHER -> saveOtherFavorite()
                }

            }
        })
    }

    /**
     * onDetach hides the pin again, so the pin may be hidden twice on this path.
     */
    fun closeController() {
        mapPresenter.hidePin()
        popController(this)
    }


    /**
     * Blank favorite model with id -1, empty texts, a 0,0 location and the FAVORITE type. The last
     * argument is the only field that differs between home (1), work (2) and other (0). The real
     * coordinate travels separately under ARG_PLACE.
     */
    fun saveHomeFavorite() = navigateToSaveInfo(
        FavoriteViewModel(
            -1,
            "",
            "",
            "",
            LocationViewModel(
                0.0,
                0.0
            ),
            LocationType.FAVORITE,
            1
        )
    )

    fun saveWorkFavorite() = navigateToSaveInfo(
        FavoriteViewModel(
            -1,
            "",
            "",
            "",
            LocationViewModel(
                0.0,
                0.0
            ),
            LocationType.FAVORITE,
            2
        )
    )

    fun saveOtherFavorite() = navigateToSaveInfo(
        FavoriteViewModel(
            -1,
            "",
            "",
            "",
            LocationViewModel(
                0.0,
                0.0
            ),
            LocationType.FAVORITE,
            0
        )
    )

    /**
     * The view is detached from the presenter before the base class runs its own detach.
     */
    override fun onDetach(view: View) {
        presenterHolder.detachView()
        super.onDetach(view)

        mapPresenter.hidePin()

    }

    /**
     * Pops this controller before pushing, so the save-info screen takes its place instead of
     * stacking above it. The place sent along has empty texts and the bundle coordinate.
     */
    fun navigateToSaveInfo(selectedFavorite: Parcelable) {
        mapPresenter.hidePin()
        mapPresenter.resetPadding()
        popController(this)
        pushController(
            FavoriteLocationSaveInfoController(Bundle().apply {
                putParcelable(
                    FavoriteLocationSaveInfoController.ARG_PLACE,
                    PlaceViewModel("", "", LocationViewModel(latitude, longitude))
                )
                putParcelable(FavoriteLocationSaveInfoController.FAVORITE_MODEL, selectedFavorite)
            }),
            VerticalChangeHandler(true),
            VerticalChangeHandler(true)
        )
    }


    /**
     * Example: hasHome=true and hasWork=false shows the add view with only the missing work
     * option. When both are true there is nothing to pick, so it saves as "other" directly.
     */
    override fun savedPlacesChecked(hasHome: Boolean, hasWork: Boolean) {

        if (!hasHome || !hasWork)
            showAddView(hasHome, hasWork)
        else saveOtherFavorite()

    }


    override fun onDestroy() {
        presenterHolder.destroy(this)
        super.onDestroy()
    }

    /**
     * The bound guarantees the target implements SuggestionAnsweredListener, which the feedback
     * click looks up with as?. If no target is set, the answer is dropped without error.
     */
    fun <T> setTargetControllerByListener(target: T)
            where T : Controller,
                  T : SuggestionAnsweredListener {
        targetController = target
    }

    /**
     * Holds the most recent snackbar; each showError call replaces the reference with a new one.
     */
    internal var errorSnackBar: TopErrorSnackBar? = null

    override fun showError(error: String) {
        errorSnackBar = TopErrorSnackBar.make(rootLayout, error, true)
        errorSnackBar?.show()
    }

}
