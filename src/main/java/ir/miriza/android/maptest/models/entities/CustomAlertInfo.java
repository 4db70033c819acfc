/*
 * Serializable alert content: a short and a long title and text, a summary, an int code, and an
 * action label with its link.
 */
package ir.miriza.android.maptest.models.entities;

import java.io.Serializable;

public class CustomAlertInfo implements Serializable {
    public String title;
    public String text;
    public String bigTitle;
    public String bigText;
    public String summary;
    public int code;
    public String actionText;
    public String actionLink;
}
