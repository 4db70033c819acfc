/*
 * Holds web-view top-navigation settings from JSON; all three fields are nullable, and nav items
 * default to null.
 */
package taxi.tap30.api.appconfig

import com.google.gson.annotations.SerializedName

import taxi.tap30.api.appconfigdto.TopNavItemsDto

data class WebViewTopNavigationConfigDto(
    @SerializedName("enable")
    val enable: Boolean?,
    @SerializedName("cacheEnabled")
    val cacheEnabled: Boolean?,
    @SerializedName("topNavItems")
    val topNavItems: TopNavItemsDto? = null
)
