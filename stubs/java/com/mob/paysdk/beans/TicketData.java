// Stand-in for MobPay's TicketData (library not served by any registry).
package com.mob.paysdk.beans;

import java.util.HashMap;

public class TicketData extends ServerData {
    private Res res;

    /**
     * Never set in this stub, so this gives null; MobPay fills it from its server.
     */
    public Res a() {
        return res;
    }

    public static class Res {
        private String ticketId;
        private HashMap<String, Object> wx, ali, union;

        public String a() {
            return ticketId;
        }

        public HashMap<String, Object> b() {
            return wx;
        }

        public HashMap<String, Object> c() {
            return ali;
        }

        public HashMap<String, Object> d() {
            return union;
        }
    }
}
