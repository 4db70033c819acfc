package app.ridepreview.analytics

import app.analytics4.createWebEngageEnabledEvent

private val backClickedEvent = createWebEngageEnabledEvent(key = "ride_preview_v4_back_click")
/**
 * Every read returns the same single event instance.
 */
val originSearchPreviewBackClickedEvent
  get() = backClickedEvent
