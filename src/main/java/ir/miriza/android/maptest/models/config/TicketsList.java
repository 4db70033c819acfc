/*
 * Serializable holder of four Ticket lists, named app, trip, account and credit. Any of the lists
 * may be null until assigned.
 */
package ir.miriza.android.maptest.models.config;

import ir.miriza.android.maptest.models.entities.Ticket;

import java.io.Serializable;
import java.util.ArrayList;

public class TicketsList implements Serializable {
    public ArrayList<Ticket> app;
    public ArrayList<Ticket> trip;
    public ArrayList<Ticket> account;
    public ArrayList<Ticket> credit;
}
