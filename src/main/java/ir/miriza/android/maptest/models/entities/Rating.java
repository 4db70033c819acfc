/*
 * Holds a numeric rate and a text comment.
 */
package ir.miriza.android.maptest.models.entities;

public class Rating {

    public String comment;
    public int rate;
}
