/*
 * Gson-mapped startup config with a required enable flag and five optional boolean switches. Gson
 * fills only the keys present in the JSON, so any missing switch stays null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class StartupExperienceConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("noSplash")
    val noSplash: Boolean? = null,
    @SerializedName("lazyStartup")
    val lazyStartup: Boolean? = null,
    @SerializedName("tilesFirst")
    val tilesFirst: Boolean? = null,
    @SerializedName("networkResilience")
    val networkResilience: Boolean? = null,
    @SerializedName("splashAnimation")
    val splashAnimation: Boolean? = null
)
