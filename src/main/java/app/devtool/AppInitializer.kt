package app.devtool

/**
 * A step the Application runs once while starting.
 */
interface AppInitializer {
    fun apply()
}
