// Stand-in for MobPay's server calls com.mob.paysdk.utils.b (library not served by any registry): the pay server can't be reached, every answer is a failure.
package com.mob.paysdk.utils;

import com.mob.paysdk.PayOrder;
import com.mob.paysdk.beans.ConfigData;
import com.mob.paysdk.beans.QueryData;
import com.mob.paysdk.beans.TicketData;

public class b {
    public static ConfigData a() {
        return new ConfigData();
    }

    public static TicketData a(PayOrder order, int channel) {
        return new TicketData();
    }

    public static TicketData a(String ticketId) {
        return new TicketData();
    }

    public static QueryData b(String ticketId) {
        return new QueryData();
    }
}
