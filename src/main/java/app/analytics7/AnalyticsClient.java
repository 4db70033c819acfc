package app.analytics7;

import java.util.Map;

/**
 * Base interface for all analytics clients.
 * Provides common functionality for analytics and monitoring tools.
 */
public interface AnalyticsClient {
    
    /**
     * Initialize the analytics client.
     */
    void initialize();
    
    /**
     * Set user identification for the analytics session.
     * 
     * @param userId Unique identifier for the user
     * @param userData Additional user data or context
     */
    void setUser(String userId, Map<String, String> userData);
    
    /**
     * Clear user identification.
     */
    void clearUser();
    
    /**
     * Check if analytics collection is currently enabled.
     * 
     * @return true if analytics is enabled, false otherwise
     */
    boolean isEnabled();
}
