/*
 * Builds the navigation requests that move the passenger app between screens. Each companion
 * function wraps its arguments in a small data class and returns it as NavDirections; one action
 * takes no arguments and uses ActionOnlyNavDirections instead. A caller passes the result to a
 * NavController, which reads actionId to find the action in the navigation graph and arguments to
 * fill the destination's Bundle. Each arguments getter builds a new Bundle on every read.
 * Primitives and strings go in directly, and object types are stored as Parcelable or
 * Serializable, chosen by a class check at run time. No state is shared between instances, so the
 * factories can be called in any order.
 */
package app.nav.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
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
import taxi.tap30.passenger.navigation.R

/**
 * Acts only as a namespace: it holds no state, and every member is reached through the companion
 * or as a nested class, so nothing here needs an instance.
 */
class PassengerNavDirections {

    /**
     * The factories return the nested classes typed as NavDirections, so callers depend only on
     * actionId and arguments. Their default values match the data class defaults; for example,
     * actionHomeToSearch(null, "cafe", null) yields initiateByVoice = false and removeTopMargin =
     * false. actionPeykTransitionDialog's ActionOnlyNavDirections carries an empty arguments
     * Bundle. openRideRequestScreen and openRideRequestScreenWithoutPopUp build the same Bundle
     * and differ only in their action id, as do the two ride preview factories.
     */
    companion object {

        /**
         * No args
         */
        fun actionPeykTransitionDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_peyk_transition_dialog)

        /**
         * Args: cameraLocation, searchText, carpoolOrigin, initiateByVoice, removeTopMargin
         */
        fun actionHomeToSearch(
            cameraLocation: Coordinates?,
            searchText: String?,
            carpoolOrigin: OriginPoiNto?,
            initiateByVoice: Boolean = false,
            removeTopMargin: Boolean = false
        ): NavDirections = HomeToSearchDirections(cameraLocation, searchText, carpoolOrigin, initiateByVoice, removeTopMargin)

        /**
         * Args: cameraLocation, params, source, isVoiceSearch
         */
        fun actionHomeToSearchFullScreen(
            cameraLocation: Coordinates?,
            params: RequestRideNavigationParams?,
            source: SearchFullScreenSource = SearchFullScreenSource.Default,
            isVoiceSearch: Boolean = false
        ): NavDirections = HomeToSearchFullScreenDirections(cameraLocation, params, source, isVoiceSearch)


        /**
         * Args: oldPassengerShare, newPassengerShare, currency
         */
        fun actionShowChangePriceDialog(
            oldPassengerShare: Long,
            newPassengerShare: Long,
            currency: String
        ): NavDirections = ShowChangePriceDialogDirections(oldPassengerShare, newPassengerShare, currency)


        /**
         * Args: relatedPoiId, relatedPoi, params, isEdit
         */
        fun actionGlobalNewDestinationSelectionView(
            relatedPoiId: String?,
            relatedPoi: OriginPoiNto?,
            params: DestinationScreenParams? = null,
            isEdit: Boolean = false
        ): NavDirections = NewDestinationSelectionDirections(relatedPoiId, relatedPoi, params, isEdit)



        /**
         * Args: isEdit, hasResetEverything, params
         */
        fun actionGlobalNewOriginSelectionView(
            isEdit: Boolean = false,
            hasResetEverything: Boolean = false,
            params: OriginScreenParams? = null
        ): NavDirections = NewOriginSelectionDirections(isEdit, hasResetEverything, params)


        /**
         * Args: description, title, buttonText
         */
        fun actionGlobalGuideScreenDestination(
            description: String,
            title: String? = null,
            buttonText: String? = null
        ): NavDirections = GuideScreenDestinationDirections(description, title, buttonText)


        /**
         * Args: fromWhere
         */
        fun actionGlobalSafetyWithShareDialog(
            fromWhere: String?
        ): NavDirections = SafetyWithShareDialogDirections(fromWhere)

        /**
         * Args: declineButtonText
         */
        fun actionGlobalTurnGpsOn(
            declineButtonText: String? = null
        ): NavDirections = TurnGpsOnDirections(declineButtonText)


        /**
         * Args: packageDetailType, packageOptions, insuranceNote
         */
        fun actionGlobalPackageDetailOptionScreen(
            packageDetailType: PackageDetailType,
            packageOptions: Array<PackageOption>,
            insuranceNote: String?
        ): NavDirections = PackageDetailOptionDirections(packageDetailType, packageOptions, insuranceNote)

    
        /**
         * Args: bottomSheetType, title
         */
        fun actionPeykAddFavoriteDialog(bottomSheetType: PeykBottomSheetType, title: String): NavDirections =
            PeykAddFavoriteDialogDirections(bottomSheetType, title)

        /**
         * Args: bottomSheetType, index
         */
        fun actionPeykInfoDialog(
            bottomSheetType: PeykBottomSheetType,
            index: Int
        ): NavDirections =
            PeykInfoDialogDirections(bottomSheetType, index)

        /**
         * Args: param
         */
        fun actionToRidePreviewRedesign(param: RidePreviewRequestData): NavDirections = ToRidePreviewRedesignDirections(param)

        /**
         * Args: data
         */
        fun openRideRequestScreen(data: RideRequestNto? = null): NavDirections = OpenRideRequestScreenDirections(data)

        /**
         * Args: data
         */
        fun openRideRequestScreenWithoutPopUp(data: RideRequestNto? = null): NavDirections = OpenRideRequestScreenWithoutPopUpDirections(data)

        /**
         * Args: param
         */
        fun actionToRideRedesignPreviewPopToOrigin(param: RidePreviewRequestData): NavDirections = ToRideRedesignPreviewPopToOriginDirections(param)

        /**
         * Args: smartLocationType, smartLocationIcon, isFromList
         */
        fun actionGlobalAddFavorite(
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
            isFromList: Boolean = false
        ): NavDirections = AddFavoriteDirections(smartLocationType, smartLocationIcon, isFromList)
    }

    /**
     * Args: oldPassengerShare, newPassengerShare, currency
     */
    data class ShowChangePriceDialogDirections(
        val oldPassengerShare: Long,
        val newPassengerShare: Long,
        val currency: String
    ) : NavDirections {
        /**
         * This getter has no backing field, so every instance of this class reports the same id
         * whatever its fields hold.
         */
        override val actionId: Int get() = R.id.action_show_change_price_dialog

        /**
         * Silences a Kotlin compiler warning about branch values being cast to Any; it has no
         * effect at run time.
         */
        @Suppress("IMPLICIT_CAST_TO_ANY")
        override val arguments: Bundle get() {
            // Because the Bundle is new on each read, a receiver that edits it cannot change this
            // object or any later read.
            val result = Bundle()
            // The value is stored with putLong, so the receiver must read it with getLong;
            // Bundle.getInt on this key logs a type warning and returns its default. Example:
            // (12000, 15000, "EUR") gives oldPassengerShare = 12000L, newPassengerShare = 15000L
            // and currency = "EUR".
            result.putLong("oldPassengerShare", this.oldPassengerShare)
            result.putLong("newPassengerShare", this.newPassengerShare)
            result.putString("currency", this.currency)
            return result
        }

        /**
         * Replaces the data class default text so that it prints the action name rather than the
         * class name. equals and hashCode still come from the data class and compare all three
         * fields.
         */
        override fun toString() =
            "ActionShowChangePriceDialog(oldPassengerShare=$oldPassengerShare, newPassengerShare=$newPassengerShare, currency=$currency)"
    }

    /**
     * Args: initiateByVoice, searchText, carpoolOrigin, removeTopMargin, cameraLocation
     */
    data class HomeToSearchDirections(
        val cameraLocation: Coordinates?,
        val searchText: String?,
        val carpoolOrigin: OriginPoiNto?,
        val initiateByVoice: Boolean = false,
        val removeTopMargin: Boolean = false
    ) : NavDirections {
        /**
         * The id is the same for every HomeToSearchDirections; the five fields change only the
         * Bundle.
         */
        override val actionId: Int get() = R.id.action_home_to_search

        @Suppress("IMPLICIT_CAST_TO_ANY")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The branch depends on the declared class Coordinates, not on the value. A null
            // cameraLocation therefore still passes through here and is stored as a null entry
            // under the key. If Coordinates were both Parcelable and Serializable, Parcelable
            // would win because it is tested first.
            if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
                result.putParcelable("cameraLocation", this.cameraLocation as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
                // The nullable cast lets null through, and a non-null value always fits because
                // the class check has already passed.
                result.putSerializable("cameraLocation", this.cameraLocation as Serializable?)
            } else {
                // Thrown when arguments is read, not when the object is built, so an unsupported
                // argument type surfaces only at navigation time. The Enum wording covers enum
                // classes, which pass the Serializable test because java.lang.Enum implements
                // Serializable.
                throw UnsupportedOperationException(
                    Coordinates::class.java.name + " must implement Parcelable " +
                            "or Serializable or must be an Enum."
                )
            }
            // A null searchText is kept as a null entry, so the key is present either way and the
            // receiver's containsKey returns true even when there is no text.
            result.putString("searchText", this.searchText)
            // carpoolOrigin follows the same Parcelable-first order as cameraLocation; its
            // nullable cast allows a null value.
            if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
                result.putParcelable("carpoolOrigin", this.carpoolOrigin as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
                result.putSerializable("carpoolOrigin", this.carpoolOrigin as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    OriginPoiNto::class.java.name + " must implement Parcelable " +
                            "or Serializable or must be an Enum."
                )
            }
            // Both flags are always written, so when the caller relied on the defaults the
            // receiver sees false rather than a missing key.
            result.putBoolean("initiateByVoice", this.initiateByVoice)
            result.putBoolean("removeTopMargin", this.removeTopMargin)
            return result
        }

        /**
         * Prints the field values under the action's name; equality still compares all five
         * fields.
         */
        override fun toString() =
            "ActionHomeToSearch(cameraLocation=$cameraLocation, searchText=$searchText, carpoolOrigin=$carpoolOrigin, initiateByVoice=$initiateByVoice, removeTopMargin=$removeTopMargin)"
    }

    /**
     * Args: params, source, cameraLocation, isVoiceSearch
     */
    data class HomeToSearchFullScreenDirections(
        val cameraLocation: Coordinates?,
        val params: RequestRideNavigationParams?,
        val source: SearchFullScreenSource = SearchFullScreenSource.Default,
        val isVoiceSearch: Boolean = false
    ) : NavDirections {
        /**
         * Only this id separates the full-screen search action from HomeToSearchDirections; the
         * receiver gets a different set of keys.
         */
        override val actionId: Int get() = R.id.action_home_to_search_full_screen

        @Suppress("IMPLICIT_CAST_TO_ANY")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
                result.putParcelable("cameraLocation", this.cameraLocation as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
                result.putSerializable("cameraLocation", this.cameraLocation as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    Coordinates::class.java.name + " must implement Parcelable " +
                            "or Serializable or must be an Enum."
                )
            }
            // source is non-null, so these casts have no '?'. This chain has no else branch,
            // unlike the ones for cameraLocation and params: if SearchFullScreenSource is neither
            // Parcelable nor Serializable, the "source" key is left out of the Bundle instead of
            // an exception being thrown.
            if (Parcelable::class.java.isAssignableFrom(SearchFullScreenSource::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SearchFullScreenSource::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }
            // params may be null. For example, actionHomeToSearchFullScreen(loc, null) stores null
            // under "params", together with source = Default and isVoiceSearch = false.
            if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
                result.putParcelable("params", this.params as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
                result.putSerializable("params", this.params as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    RequestRideNavigationParams::class.java.name + " must implement Parcelable " +
                            "or Serializable or must be an Enum."
                )
            }
            // Written even when false, so the key is always present.
            result.putBoolean("isVoiceSearch", this.isVoiceSearch)
            return result
        }

        /**
         * Output lists the fields in constructor order, while the Bundle has no order of its own.
         */
        override fun toString() =
            "ActionHomeToSearchFullScreen(cameraLocation=$cameraLocation, params=$params, source=$source, isVoiceSearch=$isVoiceSearch)"
    }

    /**
     * Args: smartLocationType, smartLocationIcon, isFromList
     */
    data class AddFavoriteDirections(
        val smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
        val smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
        val isFromList: Boolean = false
    ) : NavDirections {
        /**
         * The id stays the same whether the screen is opened from a list or from elsewhere;
         * isFromList travels only in the Bundle.
         */
        override val actionId: Int get() = R.id.action_global_add_favorite

        @Suppress("IMPLICIT_CAST_TO_ANY")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Neither object argument in this class has an else branch, so a type that is neither
            // Parcelable nor Serializable leaves its key absent. With all defaults the Bundle
            // holds FAVORITE, STAR and isFromList = false.
            if (Parcelable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
                result.putParcelable("smartLocationType", this.smartLocationType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
                result.putSerializable("smartLocationType", this.smartLocationType as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(SmartLocationIcon::class.java)) {
                result.putParcelable("smartLocationIcon", this.smartLocationIcon as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SmartLocationIcon::class.java)) {
                result.putSerializable("smartLocationIcon", this.smartLocationIcon as Serializable)
            }
            // Always written, so a receiver reading getBoolean gets false from the value itself,
            // not from a missing key.
            result.putBoolean("isFromList", this.isFromList)
            return result
        }

        /**
         * Only the three fields appear; the action id is not printed.
         */
        override fun toString() =
            "ActionGlobalAddFavorite(smartLocationType=$smartLocationType, smartLocationIcon=$smartLocationIcon, isFromList=$isFromList)"
    }

    
    /**
     * Args: bottomSheetType, title
     */
    data class PeykAddFavoriteDialogDirections(
        val bottomSheetType: PeykBottomSheetType,
        val title: String
    ) : NavDirections {
        /**
         * PeykAddFavoriteDialogDirections and PeykInfoDialogDirections both carry
         * "bottomSheetType" but lead to different actions.
         */
        override val actionId: Int get() = R.id.action_peyk_add_favorite_dialog

        @Suppress("IMPLICIT_CAST_TO_ANY")
        override val arguments: Bundle get() {
            val result = Bundle()
            // An unsupported PeykBottomSheetType throws here, unlike the AddFavorite arguments,
            // which are dropped.
            if (Parcelable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
                result.putParcelable("bottomSheetType", this.bottomSheetType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
                result.putSerializable("bottomSheetType", this.bottomSheetType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PeykBottomSheetType::class.java.name + " must implement Parcelable " +
                            "or Serializable or must be an Enum."
                )
            }
            // title is a non-null String, so the "title" entry always holds text, which may be
            // empty.
            result.putString("title", this.title)
            return result
        }

        /**
         * Prints the field values under the action's name; the id is not part of the text.
         */
        override fun toString() =
            "ActionPeykAddFavoriteDialog(bottomSheetType=$bottomSheetType, title=$title)"
    }

    /**
     * Args: bottomSheetType, index
     */
    data class PeykInfoDialogDirections(
        val bottomSheetType: PeykBottomSheetType,
        val index: Int
    ) : NavDirections {
        /**
         * The id is fixed; the index value does not affect which action runs.
         */
        override val actionId: Int get() = R.id.action_peyk_info_dialog

        @Suppress("IMPLICIT_CAST_TO_ANY")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
                result.putParcelable("bottomSheetType", this.bottomSheetType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
                result.putSerializable("bottomSheetType", this.bottomSheetType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PeykBottomSheetType::class.java.name + " must implement Parcelable " +
                            "or Serializable or must be an Enum."
                )
            }
            // This key is always written, so a 0 read back means the caller passed 0 and not that
            // the key was missing; getInt also returns 0 for a missing key.
            result.putInt("index", this.index)
            return result
        }

        /**
         * Prints the field values under the action's name.
         */
        override fun toString() =
            "ActionPeykInfoDialog(bottomSheetType=$bottomSheetType, index=$index)"
    }


    /**
     * Args: param
     */
    data class ToRidePreviewRedesignDirections(
        val param: RidePreviewRequestData
    ) : NavDirections {
        /**
         * ToRidePreviewRedesignDirections and ToRideRedesignPreviewPopToOriginDirections build
         * identical Bundles, so this id alone decides which graph action runs.
         */
        override val actionId: Int get() = R.id.action_to_ride_preview_redesign

        @Suppress("IMPLICIT_CAST_TO_ANY")
        override val arguments: Bundle get() {
            val result = Bundle()
            // param is required, so the non-null casts apply. If RidePreviewRequestData is neither
            // Parcelable nor Serializable, reading arguments throws and the navigation call cannot
            // complete.
            if (Parcelable::class.java.isAssignableFrom(RidePreviewRequestData::class.java)) {
                result.putParcelable("param", this.param as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RidePreviewRequestData::class.java)) {
                result.putSerializable("param", this.param as Serializable)
            } else {
                throw UnsupportedOperationException(
                    RidePreviewRequestData::class.java.name + " must implement Parcelable " +
                            "or Serializable or must be an Enum."
                )
            }
            // The Bundle holds exactly one entry, "param".
            return result
        }

        override fun toString() = "ActionToTorvaVexRedesign(param=$param)"
    }

    /**
     * Args: param
     */
    data class ToRideRedesignPreviewPopToOriginDirections(
        val param: RidePreviewRequestData
    ) : NavDirections {
        /**
         * Differs from ToRidePreviewRedesignDirections only in this id; the entry under "param" is
         * written the same way.
         */
        override val actionId: Int get() = R.id.actionToRideRedesignPreviewPopToOrigin

        @Suppress("IMPLICIT_CAST_TO_ANY")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Same Parcelable-first check as the other ride preview class, so a given
            // RidePreviewRequestData is stored the same way by both.
            if (Parcelable::class.java.isAssignableFrom(RidePreviewRequestData::class.java)) {
                result.putParcelable("param", this.param as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RidePreviewRequestData::class.java)) {
                result.putSerializable("param", this.param as Serializable)
            } else {
                throw UnsupportedOperationException(
                    RidePreviewRequestData::class.java.name + " must implement Parcelable " +
                            "or Serializable or must be an Enum."
                )
            }
            return result
        }

        /**
         * Prints the wrapped param with its own toString.
         */
        override fun toString() = "ActionToRideRedesignPreviewPopToOrigin(param=$param)"
    }



    /**
     * Args: data
     */
    data class OpenRideRequestScreenDirections(
        val data: RideRequestNto? = null
    ) : NavDirections {
        /**
         * Shares its Bundle layout with OpenRideRequestScreenWithoutPopUpDirections; only this id
         * tells the two apart.
         */
        override val actionId: Int get() = R.id.openRideRequestScreen

        @Suppress("IMPLICIT_CAST_TO_ANY")
        override val arguments: Bundle get() {
            val result = Bundle()
            // data defaults to null, so openRideRequestScreen() with no argument stores a null
            // under "data" when the class check passes. If RideRequestNto is neither Parcelable
            // nor Serializable, no "data" key is written and the Bundle stays empty.
            if (Parcelable::class.java.isAssignableFrom(RideRequestNto::class.java)) {
                result.putParcelable("data", this.data as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RideRequestNto::class.java)) {
                result.putSerializable("data", this.data as Serializable?)
            }
            return result
        }

        override fun toString() = "OpenRideRequestScreen(data=$data)"
    }

    /**
     * Args: data
     */
    data class OpenRideRequestScreenWithoutPopUpDirections(
        val data: RideRequestNto? = null
    ) : NavDirections {
        /**
         * The id is the only difference from OpenRideRequestScreenDirections; both accept a
         * missing data value.
         */
        override val actionId: Int get() = R.id.openRideRequestScreenWithoutPopUp

        @Suppress("IMPLICIT_CAST_TO_ANY")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Same rule as the other ride request class: a null value is stored as a null entry,
            // and an unsupported type leaves the Bundle empty.
            if (Parcelable::class.java.isAssignableFrom(RideRequestNto::class.java)) {
                result.putParcelable("data", this.data as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RideRequestNto::class.java)) {
                result.putSerializable("data", this.data as Serializable?)
            }
            return result
        }

        override fun toString() = "OpenRideRequestScreenWithoutPopUp(data=$data)"
    }



    /**
     * Args: description, title, buttonText
     */
    data class GuideScreenDestinationDirections(
        val description: String,
        val title: String? = null,
        val buttonText: String? = null
    ) : NavDirections {
        /**
         * Reaches the guide screen through this one action, whichever of the optional texts are
         * set.
         */
        override val actionId: Int get() = R.id.action_global_guide_screen_destination

        @Suppress("IMPLICIT_CAST_TO_ANY")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Keys are written in a different order from the constructor; Bundle is keyed, so the
            // order has no effect. The nullable title and buttonText are stored even when null, so
            // a call with only a description gives one text entry and two null entries.
            result.putString("title", this.title)
            result.putString("buttonText", this.buttonText)
            result.putString("description", this.description)
            return result
        }

        /**
         * Prints all three texts, including nulls written as "null".
         */
        override fun toString() =
            "ActionGlobalGuideScreenDestination(description=$description, title=$title, buttonText=$buttonText)"
    }


    /**
     * Args: fromWhere
     */
    data class SafetyWithShareDialogDirections(
        val fromWhere: String?
    ) : NavDirections {
        /**
         * The id is fixed; fromWhere only adds context in the Bundle.
         */
        override val actionId: Int get() = R.id.action_global_safety_with_share_dialog

        @Suppress("IMPLICIT_CAST_TO_ANY")
        override val arguments: Bundle get() {
            val result = Bundle()
            // fromWhere is nullable and written regardless, so the receiver always finds the key.
            result.putString("fromWhere", this.fromWhere)
            return result
        }

        /**
         * Prints the field value under the action's name.
         */
        override fun toString() = "ActionGlobalSafetyWithShareDialog(fromWhere=$fromWhere)"
    }


    /**
     * Args: packageDetailType, packageOptions, insuranceNote
     */
    data class PackageDetailOptionDirections(
        val packageDetailType: PackageDetailType,
        val packageOptions: Array<PackageOption>,
        val insuranceNote: String?
    ) : NavDirections {
        /**
         * This is the only class here whose Bundle holds an array.
         */
        override val actionId: Int get() = R.id.action_global_package_detail_option_screen

        /**
         * UNCHECKED_CAST covers the array cast below; both suppressions affect compile time only.
         */
        @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            // An unsupported PackageDetailType throws here, before packageOptions is touched.
            if (Parcelable::class.java.isAssignableFrom(PackageDetailType::class.java)) {
                result.putParcelable("packageDetailType", this.packageDetailType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PackageDetailType::class.java)) {
                result.putSerializable("packageDetailType", this.packageDetailType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PackageDetailType::class.java.name + " must implement Parcelable " +
                            "or Serializable or must be an Enum."
                )
            }
            // On the JVM this cast checks the array's runtime type, so it succeeds only if the
            // array's element type is assignable to Parcelable; otherwise it throws
            // ClassCastException. An empty array passes the check and is stored as a zero-length
            // array.
            result.putParcelableArray("packageOptions", this.packageOptions as Array<Parcelable>)
            // A null insuranceNote is stored as a null entry.
            result.putString("insuranceNote", this.insuranceNote)
            return result
        }

        /**
         * contentToString prints each option, for example [a, b], where the default array toString
         * would print only a type and a hash. The data class equals, by contrast, compares
         * packageOptions by reference, so two instances holding equal but distinct arrays are not
         * equal.
         */
        override fun toString() =
            "ActionGlobalPackageDetailOptionScreen(packageDetailType=$packageDetailType, packageOptions=${packageOptions.contentToString()}, insuranceNote=$insuranceNote)"
    }

    /**
     * Args: relatedPoiId, relatedPoi, params, isEdit
     */
    data class NewDestinationSelectionDirections(
        val relatedPoiId: String?,
        val relatedPoi: OriginPoiNto?,
        val params: DestinationScreenParams? = null,
        val isEdit: Boolean = false
    ) : NavDirections {
        /**
         * The id is the same for new selections and edits; isEdit travels only in the Bundle.
         */
        override val actionId: Int get() = R.id.action_global_new_destination_selection_view

        @Suppress("IMPLICIT_CAST_TO_ANY")
        override val arguments: Bundle get() {
            val result = Bundle()
            // relatedPoiId and relatedPoi are independent: either may be null, and both keys are
            // written regardless.
            result.putString("relatedPoiId", this.relatedPoiId)
            // params has no else branch, so an unsupported DestinationScreenParams type only drops
            // the "params" key. An unsupported OriginPoiNto type below throws instead.
            if (Parcelable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
                result.putParcelable("params", this.params as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
                result.putSerializable("params", this.params as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
                result.putParcelable("relatedPoi", this.relatedPoi as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
                result.putSerializable("relatedPoi", this.relatedPoi as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    OriginPoiNto::class.java.name + " must implement Parcelable " +
                            "or Serializable or must be an Enum."
                )
            }
            // The key here is camelCase "isEdit", while the origin selection directions use
            // "is_edit" for their edit flag, so the two receiving screens read different keys.
            result.putBoolean("isEdit", this.isEdit)
            return result
        }

        /**
         * Prints the field values under the action's name.
         */
        override fun toString() =
            "ActionGlobalNewDestinationSelectionView(relatedPoiId=$relatedPoiId, relatedPoi=$relatedPoi, params=$params, isEdit=$isEdit)"
    }

    /**
     * Args: isEdit, hasResetEverything, params
     */
    data class NewOriginSelectionDirections(
        val isEdit: Boolean = false,
        val hasResetEverything: Boolean = false,
        val params: OriginScreenParams? = null
    ) : NavDirections {
        /**
         * The id is the same for all flag combinations.
         */
        override val actionId: Int get() = R.id.action_global_new_origin_selection_view

        @Suppress("IMPLICIT_CAST_TO_ANY")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Keys are snake_case and differ from the property names, so the receiver must read
            // "is_edit" and "has_reset_everything", not "isEdit". With all defaults the Bundle
            // holds two false flags and, when the class check passes, a null "params".
            result.putBoolean("is_edit", this.isEdit)
            result.putBoolean("has_reset_everything", this.hasResetEverything)
            // As with the destination params, there is no else branch, so an unsupported
            // OriginScreenParams type leaves "params" out rather than throwing.
            if (Parcelable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
                result.putParcelable("params", this.params as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
                result.putSerializable("params", this.params as Serializable?)
            }
            return result
        }

        /**
         * Uses the property names, not the snake_case Bundle keys, so log output will not match
         * the keys the receiver reads.
         */
        override fun toString() =
            "ActionGlobalNewOriginSelectionView(isEdit=$isEdit, hasResetEverything=$hasResetEverything, params=$params)"
    }

    /**
     * Args: declineButtonText
     */
    data class TurnGpsOnDirections(
        val declineButtonText: String? = null
    ) : NavDirections {
        /**
         * The same id is used whether or not a decline label is supplied.
         */
        override val actionId: Int get() = R.id.action_global_turn_gps_on

        @Suppress("IMPLICIT_CAST_TO_ANY")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The key is always written, and its value is null when the default is used.
            result.putString("declineButtonText", this.declineButtonText)
            return result
        }

        /**
         * Prints the label, or "null" when none was given.
         */
        override fun toString() = "ActionGlobalTurnGpsOn(declineButtonText=$declineButtonText)"
    }

}
