/*
 * Base type for what MobPayAPI can pay: a ticket id that the SDK sets and reads, plus JSON output
 * through Hashon, which toString also uses. The nonNull helpers let subclasses return "" in place
 * of null strings.
 */
package com.mob.paysdk;

import com.mob.tools.proguard.PrivateMemberKeeper;
import com.mob.tools.proguard.PublicMemberKeeper;
import com.mob.tools.utils.Hashon;

public abstract class Order implements PrivateMemberKeeper, PublicMemberKeeper {

    public abstract String getTicketId();

    abstract void setTicketId(String ticketId);

    @Override
    public String toString() {
        return toJsonString();
    }

    public String toJsonString() {
        return new Hashon().fromObject(this);
    }

    protected static int nonNull(int i) {
        return i;
    }

    /** null 转为空字符串 */
    protected static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
