/*
 * Holds a support ticket's text, the body RestDataSource.submitTicket sends.
 */
package ir.miriza.android.maptest.models.http;

public class TicketParam {

    public final String text;

    public TicketParam(String text) {
        this.text = text;
    }
}
