/*
 * Holds a list of tickets; the constructor keeps the caller's list itself, so later changes to it
 * show here.
 */
package ir.miriza.android.maptest.models.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicHeaders implements Serializable {

    public TopicHeaders(ArrayList<Ticket> mTicketModels) {
        mTickets = mTicketModels;
    }

    public final ArrayList<Ticket> mTickets;
}
