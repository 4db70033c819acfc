/*
 * Event type extending BaseEvent that carries one status string, set at construction and read
 * through getStatus.
 */
package ir.miriza.android.maptest.models.entities;

import ir.miriza.android.maptest.models.events.BaseEvent;

public class AnonymousCallStatUpdate extends BaseEvent {
    private String status; // used for tracking calls status

    public AnonymousCallStatUpdate(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
