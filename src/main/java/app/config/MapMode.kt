/*
 * Sealed hierarchy of map modes: a normal mode, or a pro mode that is either local or remote, each
 * with a default variant carrying an API key or a custom variant without one.
 */
package app.config

sealed class MapMode {

    data object Normal: MapMode()

    sealed class ProMode: MapMode() {
        sealed class LocalMode: ProMode() {
            data class Default(
                val apiKey: String,
            ) : LocalMode()

            data object Custom : LocalMode()
        }

        sealed class RemoteMode: ProMode() {
            data class Default(
                val apiKey: String,
            ) : RemoteMode()

            data object Custom : RemoteMode()
        }
    }
}
