/*
 * Exposes home-screen navigation actions as functions that each forward their arguments, unchanged
 * and in the same order, to the matching PassengerNavDirections factory and return the
 * NavDirections it builds. No state is kept, and no call depends on another. The default values
 * declared on these parameters are applied only here, because every forwarded call passes all of
 * its arguments explicitly.
 */
package taxi.tap30.passenger.feature.home

import androidx.navigation.NavDirections
import app.nav.directions.PassengerNavDirections
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginPoiNto
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.PackageDetailType
import taxi.tap30.passenger.PackageOption
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import taxi.tap30.passenger.domain.util.deeplink.RideRequestNto

class HomeNavigationDirections {

	/**
	 * The functions live in the companion, so callers write HomeNavigationDirections.actionX(...)
	 * and never need an instance. The class itself holds nothing.
	 */
	companion object {
		/**
		 * isFromMap and fromHome default to false, so a caller that supplies only the three
		 * nullable values gets both flags false. Null coordinates, a null query or a null POI are
		 * forwarded as null.
		 */
		fun actionHomeToSearch(
			previewParams: Coordinates?,
			recentSearchQuery: String?,
			originPoiNto: OriginPoiNto?,
			isFromMap: Boolean = false,
			fromHome: Boolean = false
		): NavDirections {
			return PassengerNavDirections.actionHomeToSearch(previewParams, recentSearchQuery, originPoiNto, isFromMap, fromHome)
		}

		/**
		 * When omitted, source becomes SearchFullScreenSource.Default and shouldAnimateIn becomes
		 * false.
		 */
		fun actionHomeToSearchFullScreen(
			originType: Coordinates?,
			navParams: RequestRideNavigationParams?,
			source: SearchFullScreenSource = SearchFullScreenSource.Default,
			shouldAnimateIn: Boolean = false
		): NavDirections {
			return PassengerNavDirections.actionHomeToSearchFullScreen(originType, navParams, source, shouldAnimateIn)
		}

		/**
		 * Every parameter is optional, so a call with no arguments forwards (false, false, null).
		 */
		fun actionGlobalNewOriginSelectionView(
			layoutType: Boolean = false,
			addPickupPin: Boolean = false,
			params: OriginScreenParams? = null
		): NavDirections {
			return PassengerNavDirections.actionGlobalNewOriginSelectionView(layoutType, addPickupPin, params)
		}

		/**
		 * nto defaults to null. The WithoutPopUp variant below takes the same argument and differs
		 * only in which PassengerNavDirections factory it calls.
		 */
		fun openRideRequestScreen(nto: RideRequestNto? = null): NavDirections {
			return PassengerNavDirections.openRideRequestScreen(nto)
		}

		fun openRideRequestScreenWithoutPopUp(nto: RideRequestNto? = null): NavDirections {
			return PassengerNavDirections.openRideRequestScreenWithoutPopUp(nto)
		}

		/**
		 * origin and poi have no defaults and must be given, even as null. params defaults to null
		 * and useOverlayManager defaults to false.
		 */
		fun actionGlobalNewDestinationSelectionView(
			origin: String?,
			poi: OriginPoiNto?,
			params: DestinationScreenParams? = null,
			useOverlayManager: Boolean = false
		): NavDirections {
			return PassengerNavDirections.actionGlobalNewDestinationSelectionView(origin, poi, params, useOverlayManager)
		}

		/**
		 * With no arguments this forwards FAVORITE, STAR and false, so only callers that need
		 * another type or icon have to name them.
		 */
		fun actionGlobalAddFavorite(
			smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
			smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
			startedFromOnboarding: Boolean = false
		): NavDirections {
			return PassengerNavDirections.actionGlobalAddFavorite(smartLocationType, smartLocationIcon, startedFromOnboarding)
		}

		fun actionToRidePreviewRedesign(param: RidePreviewRequestData): NavDirections {
			return PassengerNavDirections.actionToRidePreviewRedesign(param)
		}

		fun actionGlobalSafetyWithShareDialog(message: String?): NavDirections {
			return PassengerNavDirections.actionGlobalSafetyWithShareDialog(message)
		}

		/**
		 * This takes the same RidePreviewRequestData as actionToRidePreviewRedesign and differs
		 * only in the target factory.
		 */
		fun actionToRideRedesignPreviewPopToOrigin(param: RidePreviewRequestData): NavDirections {
			return PassengerNavDirections.actionToRideRedesignPreviewPopToOrigin(param);
		}

		/**
		 * old and new are forwarded as given, with no check here that they differ. currency is
		 * passed through as text.
		 */
		fun actionShowChangePriceDialog(
			old: Long,
			new: Long,
			currency: String
		): NavDirections {
			return PassengerNavDirections.actionShowChangePriceDialog(old, new, currency)
		}

		fun actionPeykTransitionDialog(): NavDirections {
			return PassengerNavDirections.actionPeykTransitionDialog()
		}

		/**
		 * title is an Int here, while actionPeykAddFavoriteDialog below takes its title as a
		 * String.
		 */
		fun actionPeykInfoDialog(
			bottomSheetType: PeykBottomSheetType,
			title: Int
		): NavDirections {
			return PassengerNavDirections.actionPeykInfoDialog(bottomSheetType, title)
		}

		fun actionPeykAddFavoriteDialog(
			bottomSheetType: PeykBottomSheetType,
			title: String
		): NavDirections {
			return PassengerNavDirections.actionPeykAddFavoriteDialog(bottomSheetType, title)
		}

		/**
		 * description is required. title and subtitle are forwarded as null when omitted.
		 */
		fun actionGlobalGuideScreenDestination(
			description: String,
			title: String? = null,
			subtitle: String? = null
		): NavDirections {
			return PassengerNavDirections.actionGlobalGuideScreenDestination(description, title, subtitle)
		}

		/**
		 * The failure reason is null unless the caller supplies one.
		 */
		fun actionGlobalTurnGpsOn(turnOnGpsFailureReason: String? = null): NavDirections {
			return PassengerNavDirections.actionGlobalTurnGpsOn(turnOnGpsFailureReason)
		}

		/**
		 * selectedPackageName may be null and is forwarded as given, next to the options array.
		 */
		fun actionGlobalPackageDetailOptionScreen(
			packageDetailType: PackageDetailType,
			packageOptions: Array<PackageOption>,
			selectedPackageName: String?
		): NavDirections {
			return PassengerNavDirections.actionGlobalPackageDetailOptionScreen(
				packageDetailType,
				packageOptions,
				selectedPackageName
			)
		}
	}
}
