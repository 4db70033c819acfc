/*
 * Serializable holder of a ticket's title, type, code and text.
 */
package ir.miriza.android.maptest.models.entities;

import java.io.Serializable;

public class Ticket implements Serializable {

    public String title;

    public String type;

    public String code;

    public String text;

}
