/*
 * Converts the cached analytics log settings into AppLogsConfig and back, with one extension
 * function per direction. Each function reads every per-event entry from its receiver and converts
 * it with toLogConfig or toLogConfigCacheDto from LogConfigMapper. It then passes the results
 * positionally to the target constructor, so the two argument lists mirror each other. The
 * functions share no state and can be called in any order.
 */
package app.analytics.mapper

import app.analytics8.AppLogsConfig

/**
 * Every argument is positional, so it must stay at the index of the matching AppLogsConfig
 * parameter. Because each argument is a LogConfig, a misplaced entry would still compile.
 */
public fun AppLogsConfigCacheDto.toAppLogsConfig(): AppLogsConfig {
    // The entry read here as closeApp is the one read as appClose in the reverse function, at the
    // same position in both lists.
    return AppLogsConfig(
        this.appOpen.toLogConfig(),
        this.searchResult.toLogConfig(),
        this.selectFavorite.toLogConfig(),
        this.addFavoriteClick.toLogConfig(),
        this.selectSearchItem.toLogConfig(),
        this.showPreviewClick.toLogConfig(),
        this.navigationSelectAlternativeRoute.toLogConfig(),
        this.startNavigation.toLogConfig(),
        this.voiceModeChange.toLogConfig(),
        this.cymeMexClick.toLogConfig(),
        this.cymeMexDialogStateChange.toLogConfig(),
        this.cymeMexSelectedItem.toLogConfig(),
        this.selectCsatDialogStateChange.toLogConfig(),
        this.csatSelectedItem.toLogConfig(),
        this.applicationStateChange.toLogConfig(),
        this.screenStateChange.toLogConfig(),
        this.applicationPipModeChange.toLogConfig(),
        this.exitFromNavigationDialogStateChange.toLogConfig(),
        this.endTripClick.toLogConfig(),
        this.backClick.toLogConfig(),
        this.navigationReroute.toLogConfig(),
        this.navigationVoice.toLogConfig(),
        this.navigationManeuver.toLogConfig(),
        this.closeApp.toLogConfig(),
        this.locationClick.toLogConfig(),
        this.returnToNavigationClick.toLogConfig(),
        this.navigationHeaderStateChange.toLogConfig(),
        this.navigationBottomSheetStateChange.toLogConfig(),
        this.trafficPlanStateChange.toLogConfig(),
        this.airPollutionPlanStateChange.toLogConfig(),
        this.settingAppModeStateChange.toLogConfig(),
        this.menuClick.toLogConfig(),
        this.menuItemClick.toLogConfig(),
        this.favoriteAction.toLogConfig(),
        this.navigationLocationEngine.toLogConfig(),
        this.routingFromManualLocationErrorDialogStateChange.toLogConfig(),
        this.switchOriginAndDestinationClick.toLogConfig(),
        this.manualOriginSelected.toLogConfig(),
        this.previewBottomSheetStateChange.toLogConfig(),
        this.navigationDistanceBasedDenoise.toLogConfig(),
        this.deepLink.toLogConfig(),
        this.placeDetailsAction.toLogConfig(),
        this.poiClick.toLogConfig(),
        this.phoneNumberDialogStateChange.toLogConfig(),
        this.callClick.toLogConfig(),
        this.placeDetailsFeedbackShowed.toLogConfig(),
    )
}

/**
 * Reverse of toAppLogsConfig: each LogConfig is turned back into a LogConfigCacheDto and passed in
 * the same order the first function reads them.
 */
public fun AppLogsConfig.toAppLogsConfigCacheDto(): AppLogsConfigCacheDto {
    // Both lists hold 46 entries in the same order, so a new event must be inserted at the same
    // position in each.
    return AppLogsConfigCacheDto(
        this.appOpen.toLogConfigCacheDto(),
        this.searchResult.toLogConfigCacheDto(),
        this.selectFavorite.toLogConfigCacheDto(),
        this.addFavoriteClick.toLogConfigCacheDto(),
        this.selectSearchItem.toLogConfigCacheDto(),
        this.showPreviewClick.toLogConfigCacheDto(),
        this.navigationSelectAlternativeRoute.toLogConfigCacheDto(),
        this.startNavigation.toLogConfigCacheDto(),
        this.voiceModeChange.toLogConfigCacheDto(),
        this.cymeMexClick.toLogConfigCacheDto(),
        this.cymeMexDialogStateChange.toLogConfigCacheDto(),
        this.cymeMexSelectedItem.toLogConfigCacheDto(),
        this.selectCsatDialogStateChange.toLogConfigCacheDto(),
        this.csatSelectedItem.toLogConfigCacheDto(),
        this.applicationStateChange.toLogConfigCacheDto(),
        this.screenStateChange.toLogConfigCacheDto(),
        this.applicationPipModeChange.toLogConfigCacheDto(),
        this.exitFromNavigationDialogStateChange.toLogConfigCacheDto(),
        this.endTripClick.toLogConfigCacheDto(),
        this.backClick.toLogConfigCacheDto(),
        this.navigationReroute.toLogConfigCacheDto(),
        this.navigationVoice.toLogConfigCacheDto(),
        this.navigationManeuver.toLogConfigCacheDto(),
        this.appClose.toLogConfigCacheDto(),
        this.locationClick.toLogConfigCacheDto(),
        this.returnToNavigationClick.toLogConfigCacheDto(),
        this.navigationHeaderStateChange.toLogConfigCacheDto(),
        this.navigationBottomSheetStateChange.toLogConfigCacheDto(),
        this.trafficPlanStateChange.toLogConfigCacheDto(),
        this.airPollutionPlanStateChange.toLogConfigCacheDto(),
        this.settingAppModeStateChange.toLogConfigCacheDto(),
        this.menuClick.toLogConfigCacheDto(),
        this.menuItemClick.toLogConfigCacheDto(),
        this.favoriteAction.toLogConfigCacheDto(),
        this.navigationLocationEngine.toLogConfigCacheDto(),
        this.routingFromManualLocationErrorDialogStateChange.toLogConfigCacheDto(),
        this.switchOriginAndDestinationClick.toLogConfigCacheDto(),
        this.manualOriginSelected.toLogConfigCacheDto(),
        this.previewBottomSheetStateChange.toLogConfigCacheDto(),
        this.navigationDistanceBasedDenoise.toLogConfigCacheDto(),
        this.deepLink.toLogConfigCacheDto(),
        this.placeDetailsAction.toLogConfigCacheDto(),
        this.poiClick.toLogConfigCacheDto(),
        this.phoneNumberDialogStateChange.toLogConfigCacheDto(),
        this.callClick.toLogConfigCacheDto(),
        this.placeDetailsFeedbackShowed.toLogConfigCacheDto(),
    )
}
