/*
 * Turns a config response from the server into on/off logging settings, one for each analytics
 * event. toAppLogsConfig asks the private helper for each event by its string type key. That
 * helper looks the key up in action_logs_coordinators and passes the result to toLogConfig.
 * toLogConfig turns a present coordinator into a LogConfig built from its enabled flag, and turns
 * null into LogConfig.default.
 */
package app.actionlog3

import wellerio.v1.ActionLogCoordinator
import wellerio.v1.GetConfigResponse
import app.analytics8.AppLogsConfig
import app.analytics8.LogConfig

/**
 * If the lookup for this key gives null, for example when the response has no entry for it,
 * toLogConfig returns LogConfig.default rather than failing.
 */
private fun GetConfigResponse.getActionLogConfig(type: String): LogConfig =
    action_logs_coordinators[type].toLogConfig()


/**
 * Each field is filled from the coordinator stored under one fixed key string, so a new field only
 * picks up its server setting if its key matches exactly. Field names and keys do not always
 * match: cymeMexClick reads "TYPE_CROWD_SOURCE_CLICK", and cymeMexDialogStateChange reads
 * "TYPE_SELECT_CROWD_SOURCE_DIALOG_STATE_CHANGE".
 */
fun GetConfigResponse.toAppLogsConfig() = AppLogsConfig(
    appOpen = getActionLogConfig("TYPE_APP_OPEN"),
    searchResult = getActionLogConfig("TYPE_SEARCH_RESULT"),
    selectFavorite = getActionLogConfig("TYPE_SELECT_FAVORITE"),
    addFavoriteClick = getActionLogConfig("TYPE_ADD_FAVORITE_CLICK"),
    selectSearchItem = getActionLogConfig("TYPE_SELECT_SEARCH_ITEM"),
    showPreviewClick = getActionLogConfig("TYPE_SHOW_PREVIEW_CLICK"),
    navigationSelectAlternativeRoute =
    getActionLogConfig("TYPE_NAVIGATION_SELECT_ALTERNATIVE_ROUTE"),
    startNavigation = getActionLogConfig("TYPE_START_NAVIGATION"),
    voiceModeChange = getActionLogConfig("TYPE_VOICE_MODE_CHANGE"),
    cymeMexClick = getActionLogConfig("TYPE_CROWD_SOURCE_CLICK"),
    cymeMexDialogStateChange =
    getActionLogConfig("TYPE_SELECT_CROWD_SOURCE_DIALOG_STATE_CHANGE"),
    cymeMexSelectedItem = getActionLogConfig("TYPE_CROWD_SOURCE_SELECTED_ITEM"),
    selectCsatDialogStateChange = getActionLogConfig("TYPE_SELECT_CSAT_DIALOG_STATE_CHANGE"),
    csatSelectedItem = getActionLogConfig("TYPE_CSAT_SELECTED_ITEM"),
    applicationStateChange = getActionLogConfig("TYPE_APPLICATION_STATE_CHANGE"),
    screenStateChange = getActionLogConfig("TYPE_SCREEN_STATE_CHANGE"),
    applicationPipModeChange = getActionLogConfig("TYPE_APPLICATION_PIP_MODE_CHANGE"),
    exitFromNavigationDialogStateChange =
    getActionLogConfig("TYPE_EXIT_FROM_NAVIGATION_DIALOG_STATE_CHANGE"),
    endTripClick = getActionLogConfig("TYPE_END_TRIP_CLICK"),
    backClick = getActionLogConfig("TYPE_BACK_CLICK"),
    navigationReroute = getActionLogConfig("TYPE_NAVIGATION_REROUTE"),
    navigationVoice = getActionLogConfig("TYPE_NAVIGATION_VOICE"),
    navigationManeuver = getActionLogConfig("TYPE_NAVIGATION_MANEUVER"),
    appClose = getActionLogConfig("TYPE_APP_CLOSE"),
    locationClick = getActionLogConfig("TYPE_LOCATION_CLICK"),
    returnToNavigationClick = getActionLogConfig("TYPE_RETURN_TO_NAVIGATION_CLICK"),
    navigationHeaderStateChange = getActionLogConfig("TYPE_NAVIGATION_HEADER_STATE_CHANGE"),
    navigationBottomSheetStateChange =
    getActionLogConfig("TYPE_NAVIGATION_BOTTOM_SHEET_STATE_CHANGE"),
    trafficPlanStateChange = getActionLogConfig("TYPE_TRAFFIC_PLAN_STATE_CHANGE"),
    airPollutionPlanStateChange = getActionLogConfig("TYPE_AIR_POLLUTION_PLAN_STATE_CHANGE"),
    settingAppModeStateChange = getActionLogConfig("TYPE_SETTING_APP_MODE_STATE_CHANGE"),
    menuClick = getActionLogConfig("TYPE_MENU_CLICK"),
    menuItemClick = getActionLogConfig("TYPE_MENU_ITEM_CLICK"),
    favoriteAction = getActionLogConfig("TYPE_FAVORITE_ACTION"),
    navigationLocationEngine = getActionLogConfig("TYPE_NAVIGATION_LOCATION_ENGINE"),
    routingFromManualLocationErrorDialogStateChange =
    getActionLogConfig("TYPE_ROUTING_FROM_MANUAL_LOCATION_ERROR_DIALOG_STATE_CHANGE"),
    switchOriginAndDestinationClick =
    getActionLogConfig("TYPE_SWITCH_ORIGIN_AND_DESTINATION_CLICK"),
    manualOriginSelected = getActionLogConfig("TYPE_MANUAL_ORIGIN_SELECTED"),
    previewBottomSheetStateChange = getActionLogConfig("TYPE_PREVIEW_BOTTOM_SHEET_STATE_CHANGE"),
    navigationDistanceBasedDenoise = getActionLogConfig("TYPE_NAVIGATION_DISTANCE_BASED_DENOISE"),
    deepLink = getActionLogConfig("TYPE_DEEP_LINK"),
    placeDetailsAction = getActionLogConfig("TYPE_PLACE_DETAILS_ACTION"),
    poiClick = getActionLogConfig("TYPE_POI_CLICK"),
    phoneNumberDialogStateChange =
    getActionLogConfig("TYPE_PHONE_NUMBER_DIALOG_STATE_CHANGE"),
    callClick = getActionLogConfig("TYPE_CALL_CLICK"),
    placeDetailsFeedbackShowed =
    getActionLogConfig("TYPE_PLACE_DETAILS_FEEDBACK_SHOWED")
)

/**
 * Declared on a nullable receiver so callers can pass a lookup result straight in. A non-null
 * coordinator gives a LogConfig with only enable set from coordinator.enabled, and null gives
 * LogConfig.default.
 */
fun ActionLogCoordinator?.toLogConfig() =
    this?.let { coordinator ->
        LogConfig(enable = coordinator.enabled)
    } ?: LogConfig.default
