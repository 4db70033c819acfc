package app.map.model2

/**
 * What moved the camera: the user's gesture, a camera move made through the map API, or the
 * developer's own code.
 */
enum class MapCameraSource {
    UserGesture,
    MapCameraMove,
    Developer
}
