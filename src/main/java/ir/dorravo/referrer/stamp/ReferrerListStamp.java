/*
 * Supplies the "referrers" list stamp. On each collection it looks up the referrer component,
 * takes all of its referrer data and turns each record into a five-key map, keeping the iteration
 * order. A missing component raises MetrixException. Any throwable reaches the caller unwrapped
 * through rethrow.
 */
package ir.dorravo.referrer.stamp;

import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;
import ir.dorravo.internal.messaging.stamp.ListStamp;
import ir.dorravo.referrer.ReferrerData;
import ir.dorravo.referrer.di.ReferrerComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tuples.PairFactory;

import collections.CollectionFactory;
import collections.MapFactory;

public final class ReferrerListStamp extends ListStamp.Dynamic {
    public static final ReferrerListStamp INSTANCE = new ReferrerListStamp();
    public static final String name = "referrers";

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<Map<String, Object>> collectStampData() {
        try {
            ReferrerComponent component = MetrixInternals.INSTANCE.getComponent(ReferrerComponent.class);
            if (component != null) {
                Iterable<ReferrerData> allReferrerData = component.referrer().getAllReferrerData();
                // The capacity is only a sizing hint, with 10 as the fallback. The list's contents
                // come solely from the loop, so an empty source gives an empty list.
                ArrayList arrayList = new ArrayList(CollectionFactory.collectionSizeOrDefault(allReferrerData, 10));
                for (ReferrerData referrerData : allReferrerData) {
                    // Each map pairs fixed keys with getter results. Availability is boxed to
                    // Boolean, and "ibt" carries the install begin time.
                    arrayList.add(MapFactory.mapOf(
                            PairFactory.to("available", Boolean.valueOf(referrerData.getAvailability())),
                            PairFactory.to("store", referrerData.getStore()),
                            PairFactory.to("ibt", referrerData.getInstallBeginTime()),
                            PairFactory.to("referralTime", referrerData.getReferralTime()),
                            PairFactory.to("referrer", referrerData.getReferrer())
                    ));
                }
                return arrayList;
            }
            // Reached only when getComponent returned null.
            throw new MetrixException("Error trying to retrieve referrer component in stamp data provider");
        } catch (Throwable thrown) {
            // Catches the MetrixException above as well and rethrows every throwable unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
