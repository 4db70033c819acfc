package pricelock.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class PriceLockRoutes {
	public static final int $stable = 0;
	public static final PriceLockRoutes INSTANCE = new PriceLockRoutes();
	public static final String CENTER = "price_lock_center";
	public static final String GRAPH = "price_lock_graph";
	public static final String ONBOARDING = "price_lock_onboarding";
	public static final String PAYMENT = "price_lock_payment";
	public static final String SUCCESS = "price_lock_success";
	public static final String FAQ = "price_lock_faq";
	public static final String HISTORY = "price_lock_history";
	public static final String TIMEFRAME_SELECTOR = "price_lock_timeframe_selector";
	public static final String ADD_ROUTE = "price_lock_add_route";
	public static final String ROUTE_PREVIEW = "price_lock_route_preview";
	public static final String SELECT_ORIGIN = "price_lock_select_origin";
	public static final String SELECT_DESTINATION = "price_lock_select_destination";
	/**
	 * selectLocationEdit fills the {isOrigin} placeholder. The prefix here and in that method must
	 * stay identical, or the built route will not match this pattern.
	 */
	public static final String SELECT_LOCATION_EDIT = "price_lock_select_location_edit/{isOrigin}";

	/**
	 * Builds a concrete route for SELECT_LOCATION_EDIT. For example, true gives
	 * "price_lock_select_location_edit/true".
	 */
	public final String selectLocationEdit(boolean isOrigin) {
		return "price_lock_select_location_edit/" + isOrigin;
	}
}
