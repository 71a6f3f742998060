/*
 * Runs one Alipay payment through PaySDK under Robolectric and checks that the end callback
 * reports a message and a code other than success.
 */
package com.belvovio.omk;

import com.mob.paysdk.AliPayAPI;
import com.mob.paysdk.MobPayAPI;
import com.mob.paysdk.OnPayListener;
import com.mob.paysdk.PayOrder;
import com.mob.paysdk.PayResult;
import com.mob.paysdk.PaySDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class PaySdkTest {

    @Test
    public void payCallEndsUnpaid() {
        PayOrder order = new PayOrder();
        order.setOrderNo("1");
        order.setAmount(100);
        order.setSubject("保洁");
        // A one-slot array lets onPayEnd pass the result out to the waiting lambda.
        final PayResult[] result = new PayResult[1];
        PaySDK.createMobPayAPI(AliPayAPI.class).pay(order, new OnPayListener<PayOrder>() {
            @Override
            public boolean onWillPay(String ticketId, PayOrder payOrder, MobPayAPI api) {
                return false;
            }

            @Override
            public void onPayEnd(PayResult payResult, PayOrder payOrder, MobPayAPI api) {
                result[0] = payResult;
            }
        });
        Backend.waitFor(() -> result[0] != null);
        assertNotNull(result[0].getPayMessage());
        // Any code except PAYCODE_OK passes; the test checks only that the call ends unpaid.
        assertNotEquals(PayResult.PAYCODE_OK, result[0].getPayCode());
    }
}
