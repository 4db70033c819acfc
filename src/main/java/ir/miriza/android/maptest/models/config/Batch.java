/*
 * Holds an android object with two strings, driver and passenger.
 */
package ir.miriza.android.maptest.models.config;

public class Batch {
    public Android android;

    public class Android{
        public String driver;
        public String passenger;
    }
}
