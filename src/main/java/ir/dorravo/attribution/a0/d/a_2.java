/*
 * A dynamic message stamp named "acquisition" that reads acquisition data each time its map is
 * collected. collectStampData looks up the attribution component from MetrixInternals and stores
 * it in the static field c. It reads the AttributionData from that component and returns ten
 * acquisition and install fields under fixed keys. A missing component, or any other Throwable
 * raised while collecting, reaches the caller unchanged through sneakyThrow.
 */
package ir.dorravo.attribution.a0.d;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import ir.dorravo.attribution.AttributionData;
import ir.dorravo.attribution.n;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;
import ir.dorravo.internal.messaging.stamp.MapStamp;

import java.util.Map;

public final class a_2 extends MapStamp.Dynamic {
    /**
     * Overwritten on every collection with the component just fetched; it stays null until
     * collectStampData first succeeds in finding one.
     */
    public static ir.dorravo.attribution.z.a_2 c;
    public static final a_2 a = new a_2();
    public static final String b = "acquisition";

    @Override
    public String getName() {
        return b;
    }

    @Override
    public Map<String, Object> collectStampData() {
        try {
            ir.dorravo.attribution.z.a_2 component = MetrixInternals.INSTANCE.getComponent(ir.dorravo.attribution.z.a_2.class);
            // A missing component becomes a MetrixException, which the catch below rethrows as is.
            if (component == null) {
                throw new MetrixException("Error trying to retrieve Attribution component in stamp data provider");
            }
            c = component;
            n attribution = component.f();
            AttributionData attributionData = (AttributionData) attribution.j.getValue(attribution, n.a[1]);
            // Kotlin's mapOf keeps insertion order, so the keys come out in this order: source,
            // campaign, adSet, ad, subId, adNetwork, trackerToken, installTime, reinstalled,
            // installedByImpression.
            return MapsKt.mapOf(TuplesKt.to("source", attributionData.getAcquisitionSource()), TuplesKt.to("campaign", attributionData.getAcquisitionCampaign()), TuplesKt.to("adSet", attributionData.getAcquisitionAdSet()), TuplesKt.to("ad", attributionData.getAcquisitionAd()), TuplesKt.to("subId", attributionData.getAcquisitionSubId()), TuplesKt.to("adNetwork", attributionData.getAcquisitionAdNetwork()), TuplesKt.to("trackerToken", attributionData.getTrackerToken()), TuplesKt.to("installTime", attributionData.getInstallTime()), TuplesKt.to("reinstalled", attributionData.getReinstalled()), TuplesKt.to("installedByImpression", attributionData.getInstalledByImpression()));
        } catch (Throwable thrown) {
            // Rethrows the original Throwable, so callers see its real type rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchecked. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
