/*
 * Supplies the "acquisition" stamp. On every collection it looks up the attribution component,
 * reads its current attribution data and returns ten named fields as a map. The component is
 * fetched fresh each time and also stored in the static attributionComponent field. A missing
 * component, or any other failure, reaches the caller as the original throwable through rethrow,
 * with no wrapping.
 */
package ir.dorravo.attribution.stamp;

import ir.dorravo.attribution.AttributionData;
import ir.dorravo.attribution.AttributionProperties;
import ir.dorravo.attribution.di.AttributionComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;
import ir.dorravo.internal.messaging.stamp.MapStamp;

import java.util.Map;

import tuples.PairFactory;

import collections.MapFactory;

public final class AcquisitionStamp extends MapStamp.Dynamic {
    public static final AcquisitionStamp INSTANCE = new AcquisitionStamp();
    public static final String name = "acquisition";
    /**
     * Overwritten on every successful collectStampData call. Nothing in this class reads it.
     */
    public static AttributionComponent attributionComponent;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Map<String, Object> collectStampData() {
        try {
            AttributionComponent component = MetrixInternals.INSTANCE.getComponent(AttributionComponent.class);
            if (component != null) {
                attributionComponent = component;
                AttributionProperties properties = component.attributionProperties();
                // The value is read through the delegate of AttributionProperties' second
                // delegated property, so it reflects whatever that delegate holds at the moment of
                // the call.
                AttributionData attributionData = (AttributionData) properties.attributionDataDelegate.getValue(properties, AttributionProperties.delegatedProperties[1]);
                // The keys are fixed strings. Each value is taken straight from the matching
                // AttributionData getter.
                return MapFactory.mapOf(
                        PairFactory.to("source", attributionData.getAcquisitionSource()),
                        PairFactory.to("campaign", attributionData.getAcquisitionCampaign()),
                        PairFactory.to("adSet", attributionData.getAcquisitionAdSet()),
                        PairFactory.to("ad", attributionData.getAcquisitionAd()),
                        PairFactory.to("subId", attributionData.getAcquisitionSubId()),
                        PairFactory.to("adNetwork", attributionData.getAcquisitionAdNetwork()),
                        PairFactory.to("trackerToken", attributionData.getTrackerToken()),
                        PairFactory.to("installTime", attributionData.getInstallTime()),
                        PairFactory.to("reinstalled", attributionData.getReinstalled()),
                        PairFactory.to("installedByImpression", attributionData.getInstalledByImpression())
                );
            }
            // Reached only when getComponent returned null.
            throw new MetrixException("Error trying to retrieve Attribution component in stamp data provider");
        } catch (Throwable thrown) {
            // This catch also catches the MetrixException thrown just above. It rethrows it, and
            // any other throwable, as is.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
