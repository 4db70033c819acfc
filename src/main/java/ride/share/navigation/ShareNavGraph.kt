package ride.share.navigation

import app.ride.navigation.RideNavigation

/**
 * The ride-share (live location) screens, added to the ride navigation graph.
 */
interface ShareNavGraph : RideNavigation
