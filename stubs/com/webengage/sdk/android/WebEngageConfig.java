/*
 * Stand-in for the WebEngage Android SDK, which no reachable registry serves. It holds only the
 * members this app calls and keeps their state in memory; nothing is sent anywhere.
 */
package com.webengage.sdk.android;

import com.webengage.sdk.android.actions.database.ReportingStrategy;

public final class WebEngageConfig {

    private final String webEngageKey;
    private final boolean autoGcmRegistration;
    private final boolean debugMode;
    private final ReportingStrategy reportingStrategy;

    private WebEngageConfig(Builder builder) {
        webEngageKey = builder.webEngageKey;
        autoGcmRegistration = builder.autoGcmRegistration;
        debugMode = builder.debugMode;
        reportingStrategy = builder.reportingStrategy;
    }

    public static final class Builder {
        private String webEngageKey;
        private boolean autoGcmRegistration = true;
        private boolean debugMode;
        private ReportingStrategy reportingStrategy = ReportingStrategy.BUFFER;

        public Builder setWebEngageKey(String key) {
            webEngageKey = key;
            return this;
        }

        public Builder setAutoGCMRegistrationFlag(boolean enabled) {
            autoGcmRegistration = enabled;
            return this;
        }

        public Builder setDebugMode(boolean enabled) {
            debugMode = enabled;
            return this;
        }

        public Builder setEventReportingStrategy(ReportingStrategy strategy) {
            reportingStrategy = strategy;
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig(this);
        }
    }
}
