/*
 * Holds one CreditAlertInfo given at construction, and getInfo returns it unchanged.
 */
package ir.miriza.android.maptest.models.entities;

public class CreditAlertNotifier {
    CreditAlertInfo info;

    public CreditAlertNotifier(CreditAlertInfo info) {
        this.info = info;
    }

    public CreditAlertInfo getInfo() {
        return info;
    }
}
