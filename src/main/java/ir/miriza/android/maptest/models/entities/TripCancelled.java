/*
 * Declares an empty type with no fields or methods.
 */
package ir.miriza.android.maptest.models.entities;

public class TripCancelled {
}
