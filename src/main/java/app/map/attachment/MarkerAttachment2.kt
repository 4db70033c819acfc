package app.map.attachment

import sollafen.maps.models.location.MapLatLng

/**
 * A marker icon drawn at one or more points, with an anchor and an optional rotation.
 */
interface MarkerAttachment2 : Attachment {
    val iconId: String

    var anchor: IconAnchor2

    var locations: List<MapLatLng>

    var rotation: Float?

    override fun attachmentId(): String = hashCode().toString()

    enum class IconAnchor2 {
        Center,
        Bottom,
        Right,
        Left,
        Top,
        BottomLeft,
        BottomRight,
        TopLeft,
        TopRight
    }
}
