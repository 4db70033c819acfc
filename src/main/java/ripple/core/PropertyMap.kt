package ripple.core

import kotlinx.serialization.json.JsonObject

/** Custom key-value properties of a payload. */
typealias PropertyMap = JsonObject

typealias Referral2 = Referral

typealias WishlistProductPayload = ProductWishlistPayload
