package app.subscription

/** The name the time-frame picker uses for a price-lock place. */
typealias PriceLockLocation = Location
