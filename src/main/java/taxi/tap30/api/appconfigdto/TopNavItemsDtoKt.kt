/*
 * Converts a top navigation DTO into the domain TopNavItem, renaming label to title and wrapping
 * iconUrl as Art.Url.
 */
@file:JvmName("TopNavItemsDtoKt")

package taxi.tap30.api.appconfigdto

import taxi.tap30.passenger.domain.entity.Art
import taxi.tap30.passenger.domain.entity.appconfig.TopNavAction
import taxi.tap30.passenger.domain.entity.appconfig.TopNavItem

/**
 * A non-null deepLinkAction wins; otherwise SwitchUrl gets urlAction, or an empty string when it
 * is null.
 */
fun TopNavItemDto.toDomain(): TopNavItem = TopNavItem(
    id = id,
    title = label,
    icon = Art.Url(iconUrl),
    action = action.deepLinkAction?.let { link -> TopNavAction.DeepLink(link) }
        ?: TopNavAction.SwitchUrl(action.urlAction.orEmpty())
)
