/*
 * Wrapper whose only field is the Passenger record.
 */
package ir.miriza.android.maptest.models.entities;

public class DelegateMobileAuthResult {
    public Passenger passenger;

    

}
