/*
 * Defines the analytics event record that the app serializes with kotlinx.serialization. Each
 * record has a required action type, optional metadata and a long set of optional payload fields
 * that all default to null. A caller usually passes the type and fills in the payloads that belong
 * to it. The constructor does not check which payloads match the type, so keeping them consistent
 * is up to the code that builds the record. Two preset click records sit in a nested object, and
 * the companion object holds a single mock record.
 */
package app.analytics8

import analytics.preview.ManualOriginSelectedData
import analytics.preview.NavigationSelectAlternativeRouteData
import analytics.preview.PreviewBottomSheetStateChangeData
import analytics.preview.RoutingFromManualLocationErrorDialogStateChangeData
import analytics.preview.StartNavigationData
import analytics.preview.SwitchOriginAndDestinationClickData
import analytics.setting.AirPollutionPlanStateChangeData
import analytics.setting.SettingAppModeStateChangeData
import analytics.setting.TrafficPlanStateChangeData
import analytics.setting.VoiceModeChangeData
import app.deeplink.DeepLinkData
import favorite.AddFavoriteClickData
import favorite.FavoriteActionData
import favorite.SelectFavoriteData
import app.bellaza.returntonavigation.CrowdsourcingClickData
import app.bellaza.returntonavigation.CrowdsourcingSelectedItemData
import app.bellaza.returntonavigation.CsatSelectedItemData
import app.bellaza.returntonavigation.EndTripClickData
import app.bellaza.returntonavigation.ExitFromNavigationDialogStateChangeData
import app.bellaza.returntonavigation.NavigationBottomSheetStateChangeData
import app.bellaza.returntonavigation.NavigationDistanceBasedDenoiseData
import app.bellaza.returntonavigation.NavigationHeaderStateChangeData
import app.bellaza.returntonavigation.NavigationManeuverData
import app.bellaza.returntonavigation.NavigationRerouteData
import app.bellaza.returntonavigation.NavigationVoiceData
import app.bellaza.returntonavigation.ReturnToNavigationClickData
import app.bellaza.returntonavigation.SelectCrowdsourcingDialogStateChangeData
import app.bellaza.returntonavigation.SelectCsatDialogStateChangeData
import app.update.AppCloseData
import app.update.AppOpenData as AppOpenData2
import app.analytics8.ActionLogType as ActionLogType2
import app.analytics8.ClientSideMetadata as ClientSideMetadata2
import app.update.ApplicationPipModeChangeData
import app.update.ApplicationStateChangeData
import app.update.BackClickData
import app.update.ScreenStateChangeData
import analytics5.LocationClickData
import analytics5.NavigationLocationEngineData
import home.CallClickData
import home.PhoneNumberDialogStateChangeData
import home.PlaceDetailsActionData
import home.PlaceDetailsFeedbackShowedData
import home.PoiClickData
import home.ShowPreviewClickData
import j1.SearchResultData
import j1.SelectSearchItemData
import app.analytics.menu.MenuItemClickData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName fixes this descriptor's name to the given string, so renaming or
 * moving the Kotlin class does not change it for formats or polymorphic setups that read it. Three
 * properties are renamed on the wire: actionLogType becomes "type", clientSideMetaData becomes
 * "metadata" and cymeMexClick becomes "cymeMexClickData". Every other property is written under
 * its own Kotlin name, so renaming one of those properties changes its key too. Every property
 * except actionLogType has a default, so decoding accepts input that has only "type". Whether the
 * null defaults are written out when encoding depends on the format's encodeDefaults setting, not
 * on this class.
 */
@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.ClientSideData")
data class ClientSideData2(
    @SerialName("type")
    val actionLogType: ActionLogType2,
    @SerialName("metadata")
    val clientSideMetaData: ClientSideMetadata2? = null,

    val appOpenData: AppOpenData2? = null,
    val searchResultData: SearchResultData? = null,
    val selectFavoriteData: SelectFavoriteData? = null,
    val addFavoriteClickData: AddFavoriteClickData? = null,
    val selectSearchItemData: SelectSearchItemData? = null,
    val showPreviewClickData: ShowPreviewClickData? = null,
    val navigationSelectAlternativeRouteData: NavigationSelectAlternativeRouteData? = null,
    val startNavigationData: StartNavigationData? = null,
    val voiceModeChangeData: VoiceModeChangeData? = null,
    @SerialName("cymeMexClickData")
    val cymeMexClick: CrowdsourcingClickData? = null,
    val selectCrowdsourcingDialogStateChangeData: SelectCrowdsourcingDialogStateChangeData? = null,
    val crowdsourcingSelectedItemData: CrowdsourcingSelectedItemData? = null,
    val selectCsatDialogStateChangeData: SelectCsatDialogStateChangeData? = null,
    val csatSelectedItemData: CsatSelectedItemData? = null,
    val applicationStateChangeData: ApplicationStateChangeData? = null,
    val screenStateChangeData: ScreenStateChangeData? = null,
    val applicationPipModeChangeData: ApplicationPipModeChangeData? = null,
    val exitFromNavigationDialogStateChangeData: ExitFromNavigationDialogStateChangeData? = null,
    val endTripClickData: EndTripClickData? = null,
    val backClickData: BackClickData? = null,
    val navigationRerouteData: NavigationRerouteData? = null,
    val navigationVoiceData: NavigationVoiceData? = null,
    val navigationManeuverData: NavigationManeuverData? = null,
    val appCloseData: AppCloseData? = null,
    val locationClickData: LocationClickData? = null,

    val returnToNavigationClickData: ReturnToNavigationClickData? = null,
    val navigationHeaderStateChangeData: NavigationHeaderStateChangeData? = null,
    val navigationBottomSheetStateChangeData: NavigationBottomSheetStateChangeData? = null,
    val trafficPlanStateChangeData: TrafficPlanStateChangeData? = null,
    val airPollutionPlanStateChangeData: AirPollutionPlanStateChangeData? = null,
    val settingAppModeStateChangeData: SettingAppModeStateChangeData? = null,
    val menuClickData: Unit? = null,
    val menuItemClickData: MenuItemClickData? = null,
    val favoriteActionData: FavoriteActionData? = null,
    val navigationLocationEngineData: NavigationLocationEngineData? = null,
    val routingFromManualLocationErrorDialogStateChangeData: RoutingFromManualLocationErrorDialogStateChangeData? = null,
    val switchOriginAndDestinationClickData: SwitchOriginAndDestinationClickData? = null,
    val manualOriginSelectedData: ManualOriginSelectedData? = null,
    val previewBottomSheetStateChangeData: PreviewBottomSheetStateChangeData? = null,
    val navigationDistanceBasedDenoiseData: NavigationDistanceBasedDenoiseData? = null,
    val deepLinkData: DeepLinkData? = null,
    val placeDetailsActionData: PlaceDetailsActionData? = null,
    val poiClickData: PoiClickData? = null,

    val phoneNumberDialogStateChangeData: PhoneNumberDialogStateChangeData? = null,
    val callClickData: CallClickData? = null,
    val placeDetailsFeedbackShowedData: PlaceDetailsFeedbackShowedData? = null,

    ) {
    /** The clicks on the route preview's search bars that open the destination (to) or origin (from) search. */
    object NavigationClick {
        /**
         * Built from the type alone, so metadata and every payload field are null. As a val in an
         * object, it is one shared instance for the whole process. Its properties are val and
         * cannot be reassigned, so a caller that needs metadata should use copy(clientSideMetaData
         * = ...) rather than build a new record.
         */
        val NavigationToPoiSelectSearch = ClientSideData2(ActionLogType2.TYPE_NAVIGATION_TO_POI_SELECT_SEARCH)
        /**
         * Same shape as the record above: only the type is set, and the two records differ only in
         * which search-select action type they carry.
         */
        val NavigationFromPoiSelectSearch = ClientSideData2(ActionLogType2.TYPE_NAVIGATION_FROM_POI_SELECT_SEARCH)
    }

    // The companion object exposes a shared sample record through the class name, with no instance
    // needed.
    companion object {
        /**
         * Sets only actionLogType to TYPE_APP_OPEN and leaves appOpenData null. A serializer or
         * consumer that needs that payload for this type will not find it here. A test that needs
         * a filled payload can derive one from this record with copy(appOpenData = ...).
         */
        val mock = ClientSideData2(
            actionLogType = ActionLogType2.TYPE_APP_OPEN,
        )
    }
}
