/*
 * Holds an optional enabled flag, an integer threshold and four display strings.
 */
package ir.miriza.android.maptest.models.config;

public class ConfirmCreditConfig {
    public Boolean enabled;
    public Integer threshold;
    public String title;
    public String message;
    public String positive;
    public String negative;
}
