@file:JvmName("RidePreviewEvents")

package ridepreview.ui

import analytics4.AnalyticsEvent

// Kotlin form of RidePreviewEvents.java. These strings are the reported event names; changing one
// changes what gets recorded, not just this code.
val rideSettingClick = AnalyticsEvent("ride_preview_setting_click")
val rideSettingDestinationEdit = AnalyticsEvent("ride_preview_destination_click")
val rideSettingAddDestination = AnalyticsEvent("ride_preview_add_destination_click")
val rideSettingConfirm = AnalyticsEvent("ride_preview_confirm_click")
