/*
 * Carries no data; only its class identifies it.
 */
package ir.miriza.android.maptest.models.entities;

public class CarCategoryChangeEvent {

    public CarCategoryChangeEvent() {
    }
}
