/*
 * Car model, colour, production year, plate number and a congestion-zone pass flag.
 */
package ir.miriza.android.maptest.models.entities;

public class DriverAdditionalInfo {
    public String carModel;
    public String carColor;
    public long carProductionYear;
    public String plateNumber;
    public boolean congestionZonePass;
}
