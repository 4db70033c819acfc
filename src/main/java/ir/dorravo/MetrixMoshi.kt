package ir.dorravo

import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.messaging.EventAdapterFactory
import ir.dorravo.internal.messaging.Parcel
import ir.dorravo.messaging.ParcelEventAdapterFactory

/**
 * Extends Metrix's internal Moshi instance to enable it to handle our events,
 * plus to ensure right instances are used for each type that it needs.
 */
fun extendMoshi(moshi: MetrixMoshi) {
    moshi.enhance {
        // Returning null lets Moshi fall through to later factories for other types. Passing
        // currentMoshi lets Parcel resolve nested types with the enhanced instance.
        add { type, _, currentMoshi ->
            if (type == Parcel::class.java) Parcel.Adapter(currentMoshi)
            else null
        }

        // Factories are consulted in the order added, so the Parcel factory takes precedence over
        // these two.
        add(EventAdapterFactory.build())
        add(ParcelEventAdapterFactory.build())
    }
}
