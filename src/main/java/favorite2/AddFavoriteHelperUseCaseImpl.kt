/*
 * Handles add-favourite deeplinks by saving the favourite directly when a location and a title can
 * be settled, or by opening the preset-favourite screen otherwise. Saving runs as a coroutine in
 * the app scope. Its progress is reported through the result-status use case: Loading before the
 * save, then Success or a Failure carrying the parsed error message. HOME and WORK favourites take
 * a localized title; any other type needs a name from the deeplink.
 */
package favorite2

import android.content.Context
import app.error.ErrorMessageParser
import app.favorite2.AddFavoriteUseCase
import app.favorite2.SetFavoriteAddResultUseCase
import app.favorite4.FavoriteIconMapper
import app.favorites3.AddFavoriteDeeplinkHandler
import app.resource.Failure
import app.resource.Loading
import app.resource.Success
import app.navigator.SollafenNavigator
import app.architecture.AppScope
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.launch
import taxi.tap30.Favorite
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toCoordinates
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteData
import taxi.tap30.passenger.feature.favorite.R

class AddFavoriteHelperUseCaseImpl(
    private val context: Context,
    private val addFavoriteUseCase: AddFavoriteUseCase<Favorite>,
    private val getFavoriteIconIdUseCase: FavoriteIconMapper,
    private val setAddFavoriteResultStatusUseCase: SetFavoriteAddResultUseCase,
    private val errorParser: ErrorMessageParser,
    private val appScope: AppScope,
) : AddFavoriteDeeplinkHandler {

    private fun addFavorite(
        location: LatLng,
        title: String,
        descriptionFromDeeplink: String?,
        type: FavoriteType
    ) {
        // handle returns before this runs, so the result is only seen through the status use case.
        appScope.launch {
            // Anything thrown by the Loading update or by the save is caught here and routed to
            // onFailure rather than escaping the coroutine.
            kotlin.runCatching {
                // Published first so observers see a pending state before the save starts.
                setAddFavoriteResultStatusUseCase.execute(Loading)
                // The place's addresses come from the description, the favorite itself carries the title
                addFavoriteUseCase.execute(
                    SmartLocation(
                        0,
                        Place(
                            descriptionFromDeeplink ?: "",
                            descriptionFromDeeplink ?: "",
                            location.toCoordinates()
                        ),
                        title,
                        SmartLocationType.FAVORITE,
                        getFavoriteIconIdUseCase.execute(type)
                    )
                )
            }.onSuccess {
                // Emitted only after addFavoriteUseCase returns without throwing.
                setAddFavoriteResultStatusUseCase.execute(
                    result = Success(Unit)
                )
            }.onFailure {
                // The Failure keeps the throwable and also a user-facing title from errorParser.
                setAddFavoriteResultStatusUseCase.execute(
                    result = Failure(
                        throwable = it,
                        title = errorParser.parse(it)
                    )
                )
            }
        }
    }

    /**
     * The empty string for REGULAR is never used from handle, because only HOME and WORK reach
     * this call.
     */
    private fun getFavoriteTitle(context: Context, favoriteType: FavoriteType): String {
        return when (favoriteType) {
            FavoriteType.HOME -> context.getString(R.string.favoritelocationsaveinfo_home)
            FavoriteType.WORK -> context.getString(R.string.favoritelocationsaveinfo_work)
            FavoriteType.REGULAR -> ""
        }
    }

    override fun handle(
        sollafenNavigator: SollafenNavigator,
        addFavoriteData: AddFavoriteData
    ) {
        val location = addFavoriteData.location
        // Without coordinates nothing can be saved, so the user is sent to the screen with the
        // deeplink's type and a null location.
        if (location == null) {
            sollafenNavigator.navigateToScreen(
                SollafenScreen.General.AddPresetFavorite(
                    location = addFavoriteData.location,
                    favoriteType = addFavoriteData.favoriteType
                )
            )
            return
        }
        val favoriteType = addFavoriteData.favoriteType
        val name = addFavoriteData.name
        // For HOME and WORK the deeplink name is ignored and the localized title is used instead.
        if (favoriteType == FavoriteType.HOME || favoriteType == FavoriteType.WORK) {
            addFavorite(
                location = location,
                title = getFavoriteTitle(
                    context = context,
                    favoriteType = favoriteType
                ),
                descriptionFromDeeplink = addFavoriteData.description,
                type = favoriteType
            )
        } else if (name != null) {
            // Reached when the type is REGULAR or null and a name exists. For example, type null
            // and name "Gym" save a REGULAR favourite titled "Gym".
            addFavorite(
                location = location,
                title = name,
                descriptionFromDeeplink = addFavoriteData.description,
                type = favoriteType ?: FavoriteType.REGULAR
            )
        } else {
            // No usable title could be chosen, so the screen is opened with the known location and
            // type.
            sollafenNavigator.navigateToScreen(
                SollafenScreen.General.AddPresetFavorite(
                    location = addFavoriteData.location,
                    favoriteType = addFavoriteData.favoriteType
                )
            )
        }
    }
}
