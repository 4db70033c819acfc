package settings

/**
 * The settings endpoints; the container creates it from Retrofit.
 */
interface SettingsApi
