/*
 * Plain holder for the SOS dialog texts, number and URL, plus an auto-send flag and a countdown.
 */
package ir.miriza.android.maptest.models.config;

public class SosDialogData {
    public boolean enabled;
    public String title;
    public String message;
    public String SOSNumber;
    public String SOSUrl;
    public boolean autoSendEnabled;
    public int countDown;

}
