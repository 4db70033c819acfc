package app.analytics7;

import app.analytics5.BusinessEvent;

/**
 * Interface for event and metadata tracking capabilities.
 * Extends the base AnalyticsClient interface.
 */
public interface EventTracker extends AnalyticsClient {
    
    /**
     * Track a business event.
     * 
     * @param event The business event to track
     */
    void trackEvent(BusinessEvent event);
    
    /**
     * Add metadata.
     * 
     * @param key Metadata key
     * @param value Metadata value
     */
    void addMetadata(String key, String value);
}
