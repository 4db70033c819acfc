/*
 * Builds the web view top navigation domain config from its DTO. Null scalar flags take the
 * default config's values, and any nav items present are converted one by one through the shared
 * item mapper. A null DTO returns the whole default config instead.
 */
package taxi.tap30.api.appconfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import taxi.tap30.api.appconfigdto.TopNavItemDto;
import taxi.tap30.api.appconfigdto.TopNavItemsDto;
import taxi.tap30.api.appconfigdto.TopNavItemsDtoKt;
import taxi.tap30.passenger.domain.entity.appconfig.TopNavItem;
import taxi.tap30.passenger.domain.entity.appconfig.WebViewTopNavigationConfig;

public final class WebViewTopNavigationConfigDtoKt {
    public static final WebViewTopNavigationConfig toDomain(WebViewTopNavigationConfigDto webViewTopNavigationConfigDto) {
        List<TopNavItem> topNavItemList;
        List<TopNavItemDto> items;
        // Only a missing DTO yields the default config; past this point each field is resolved
        // separately.
        if (webViewTopNavigationConfigDto == null) {
            return WebViewTopNavigationConfig.Companion.getDefault();
        }
        Boolean enable = webViewTopNavigationConfigDto.getEnable();
        // Enable and cache flags each fall back independently, so a DTO with only cacheEnabled set
        // still gets the default enable value.
        boolean enableValue = enable != null ? enable.booleanValue() : WebViewTopNavigationConfig.Companion.getDefault().getEnable();
        Boolean cacheEnabled = webViewTopNavigationConfigDto.getCacheEnabled();
        boolean cacheEnabledValue = cacheEnabled != null ? cacheEnabled.booleanValue() : WebViewTopNavigationConfig.Companion.getDefault().getCacheEnabled();
        TopNavItemsDto topNavItems = webViewTopNavigationConfigDto.getTopNavItems();
        // A missing wrapper and a wrapper with a null item list are treated alike and give an
        // empty list, not the default config's items.
        if (topNavItems == null || (items = topNavItems.getItems()) == null) {
            topNavItemList = CollectionsKt.emptyList();
        } else {
            // The list is presized to the item count; collectionSizeOrDefault only uses 10 when
            // its argument is not a Collection.
            ArrayList<TopNavItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (TopNavItemDto topNavItemDto : items) {
                // Output order matches the DTO order, one domain item per DTO item.
                arrayList.add(TopNavItemsDtoKt.toDomain(topNavItemDto));
            }
            topNavItemList = arrayList;
        }
        return new WebViewTopNavigationConfig(enableValue, cacheEnabledValue, topNavItemList);
    }
}
