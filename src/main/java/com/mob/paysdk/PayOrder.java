/*
 * Describes a new payment, for which MobPayAPI asks the server for a ticket on the chosen channel.
 * Its string getters return "" in place of null. getTicketId returns the raw field, which stays
 * null until doPay stores the server's id. The ticket id setter is package-private, so only the
 * SDK sets it.
 */
package com.mob.paysdk;

public class PayOrder extends Order {

    private String orderNo;
    private int amount;
    private String subject;
    private String body;
    private String description;
    private String metadata;
    private String ticketId;

    public String getOrderNo() {
        return nonNull(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getAmount() {
        return nonNull(amount);
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getSubject() {
        return nonNull(subject);
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return nonNull(body);
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDescription() {
        return nonNull(description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMetadata() {
        return nonNull(metadata);
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    @Override
    public String getTicketId() {
        return ticketId;
    }

    @Override
    void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }
}
