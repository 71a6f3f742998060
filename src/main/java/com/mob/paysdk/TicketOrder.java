/*
 * Pays an existing ticket by id. The getter gives "" for null, and doPay replaces the id with the
 * one the server returns.
 */
package com.mob.paysdk;

public class TicketOrder extends Order {

    private String ticketId;

    @Override
    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public String getTicketId() {
        return nonNull(ticketId);
    }

}
