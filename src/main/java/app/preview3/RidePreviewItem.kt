package app.preview3

import app.profile2.KeyValue

/** One entry of a ride-preview category: a single service or a group of services. */
interface RidePreviewItem {
    val key: KeyValue
    val notAvailableText: String
}
