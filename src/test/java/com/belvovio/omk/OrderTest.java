/*
 * Tests the appointment order flow end to end. Orders are booked, paid and moved between states
 * through direct API calls, and the results are checked in the tabbed order list and the detail
 * screen; some tests work the other way round, tapping buttons and then checking the server state.
 * call posts key-value pairs through HttpUtil and waits for the parsed answer, and book, status
 * and paidOrder are built on it. List checks read the OrderAdapter's data, and buttons are looked
 * up after a forced layout so that row view holders exist.
 */
package com.belvovio.omk;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvovio.omk.adapter.OrderAdapter;
import com.belvovio.omk.adapter.OrderInfoAapter;
import com.belvovio.omk.bean.OrderVo;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.HttpUtil;
import com.belvovio.omk.ui.CommentOrderActivity;
import com.belvovio.omk.ui.OrderActivity;
import com.belvovio.omk.ui.OrderDetailActivity;
import com.belvovio.omk.widget.StarBar;
import com.lzy.okgo.model.HttpParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void setUp() {
        Backend.reset();
        Backend.login();
    }

    /**
     * kv holds keys and values in turn, so an odd count throws on the last key. An error answer
     * becomes an empty JSON object, on which the getters return null.
     */
    static JSONObject call(String path, String... kv) {
        HttpParams p = new HttpParams();
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        // A one-slot array lets the handler pass the body out to the waiting lambda.
        final String[] r = new String[1];
        HttpUtil.getInstance().post(path, p, new HttpHandler() {
            @Override
            public void requestSuccess(String s) {
                r[0] = s;
            }

            @Override
            public void requestError(String s) {
                r[0] = "{}";
            }
        });
        Backend.waitFor(() -> r[0] != null);
        return JSON.parseObject(r[0]);
    }

    static String book() {
        // Books appointment 1 for user 1 and returns the new order id from the answer.
        return call("Home/Apiappiont/yuyue", "user_id", "1", "appoint_id", "1", "date", "2030-01-01", "time", "10:00",
                "addr", "崇川区人民中路1号", "name", "张三", "tel", "13800000000", "num", "1").getString("order_id");
    }

    static String status(String id) {
        return call("Home/Apiappiont/detail", "order_id", id).getJSONObject("detail").getString("status");
    }

    static String paidOrder() {
        String id = book();
        // Paying with code money returns a log id in data, and moneyPay settles that log with the
        // password; the order then has status 1, the status requestAndWithdrawRefund expects after
        // withdrawing a refund.
        String logs = call("Home/Apiappiont/pay", "user_id", "1", "order_id", id, "code", "money").getString("data");
        call("Home/Apipayment/moneyPay", "user_id", "1", "logs_id", logs, "password", "123456");
        return id;
    }

    private RecyclerView tab(int position) {
        // The position extra picks the tab. The tab shown is the fragment whose user-visible hint
        // is set, and get throws if there is none.
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class,
                new Intent().putExtra("position", position)).setup().get();
        Fragment f = a.getSupportFragmentManager().getFragments().stream().filter(Fragment::getUserVisibleHint)
                .findFirst().get();
        RecyclerView rv = f.getView().findViewById(R.id.order_list);
        Backend.waitFor(() -> rv.getAdapter() != null);
        return rv;
    }

    private static List<OrderVo> rows(RecyclerView rv) {
        return ((OrderAdapter) rv.getAdapter()).getData();
    }

    /**
     * Linear search by order id; -1 means the order is not in the tab.
     */
    private static int row(RecyclerView rv, String id) {
        for (int i = 0; i < rows(rv).size(); i++) {
            if (rows(rv).get(i).getOrder_id().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private static TextView button(RecyclerView rv, String id, int button) {
        // Measuring and laying out at 720 x 4000 makes the RecyclerView bind its rows, which
        // findViewHolderForAdapterPosition needs. The id must already be listed, because position
        // -1 finds no holder.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 4000);
        return rv.findViewHolderForAdapterPosition(row(rv, id)).itemView.findViewById(button);
    }

    private static void tapAndWait(TextView button, String label, String toast) {
        // The label is checked before the tap, so an order in an unexpected state fails here
        // instead of triggering a different action.
        assertEquals(label, button.getText().toString());
        button.performClick();
        // String.valueOf turns a missing toast into the text null, so the comparison needs no null
        // check.
        Backend.waitFor(() -> toast.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void paidOrderShowsUnderPaidOnly() {
        String id = paidOrder();
        // A paid order must be absent from tab 0 and present in tab 1 with the paid label.
        assertEquals(-1, row(tab(0), id));
        RecyclerView paid = tab(1);
        assertTrue(row(paid, id) >= 0);
        assertEquals("已付款", ((TextView) button(paid, id, R.id.status)).getText().toString());
    }

    @Test
    public void cancelUnpaidOrder() {
        String id = book();
        RecyclerView rv = tab(0);
        tapAndWait(button(rv, id, R.id.menu_01), "取消订单", "取消订单成功");
        assertEquals(-1, row(rv, id));
        // Cancelling removes the order from the server as well, so a detail request then answers
        // that the order does not exist.
        assertEquals("订单不存在", call("Home/Apiappiont/detail", "order_id", id).getString("data"));
    }

    @Test
    public void requestAndWithdrawRefund() {
        String id = paidOrder();
        // The refund request gives status 3 and moves the order to tab 3, where cancelling the
        // refund brings it back to status 1.
        tapAndWait(button(tab(1), id, R.id.menu_02), "退款申请", "申请退款成功");
        assertEquals("3", status(id));
        tapAndWait(button(tab(3), id, R.id.menu_03), "取消退款", "取消退款成功");
        assertEquals("1", status(id));
    }

    @Test
    public void confirmDispatchedOrder() {
        String id = paidOrder();
        // The admin dispatch call moves the paid order into tab 2, where it can be confirmed; 8 is
        // the status after confirmation.
        call("Admin/order/dispatch", "order_id", id);
        RecyclerView rv = tab(2);
        tapAndWait(button(rv, id, R.id.menu_03), "确认完成", "订单确认完成");
        assertEquals(-1, row(rv, id));
        assertEquals("8", status(id));
    }

    @Test
    public void reviewCompletedOrderShowsInItsReviews() {
        // Tab 5 holds the seeded orders used here: order 2 is awaiting a review and order 1 can be
        // deleted.
        RecyclerView rv = tab(5);
        TextView review = button(rv, "2", R.id.menu_03);
        assertEquals("去评价", review.getText().toString());
        review.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommentOrderActivity c = Robolectric.buildActivity(CommentOrderActivity.class, intent).setup().get();
        ((StarBar) c.findViewById(R.id.star)).setStarMark(4);
        ((EditText) c.findViewById(R.id.contents)).setText("师傅很专业");
        c.findViewById(R.id.submit).performClick();
        Backend.waitFor(c::isFinishing);
        // The new review must come first on page 1 of appointment 3's reviews with its text and 4
        // stars, and order 2's comment_status must become 1.
        JSONObject first = call("Home/Apiappiont/dianping", "appoint_id", "3", "page", "1").getJSONArray("data").getJSONObject(0);
        assertEquals("师傅很专业", first.getString("contents"));
        assertEquals(4, first.getIntValue("score"));
        assertEquals("1", call("Home/Apiappiont/detail", "order_id", "2").getJSONObject("detail").getString("comment_status"));
    }

    @Test
    public void deleteReviewedOrder() {
        RecyclerView rv = tab(5);
        tapAndWait(button(rv, "1", R.id.menu_03), "删除订单", "删除订单成功");
        assertEquals(-1, row(rv, "1"));
        // A newly built tab 5 shows that the order is gone on the server too, not only from the
        // old adapter.
        assertEquals(-1, row(tab(5), "1"));
    }

    @Test
    public void detailShowsRowsAndStatusButton() {
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order_id", "2")).setup().get();
        RecyclerView rv = a.findViewById(R.id.order_detail);
        Backend.waitFor(() -> rv.getAdapter() != null);
        // Detail rows are label-value pairs; rows 0, 2 and 4 carry the order id, the name and
        // phone joined by a comma, and the appointment time.
        List<Pair<String, String>> info = ((OrderInfoAapter) rv.getAdapter()).getData();
        assertEquals("2", info.get(0).second);
        assertEquals("张三,13800000000", info.get(2).second);
        assertEquals("2024-06-01 14:00", info.get(4).second);
        assertEquals("去评价", ((TextView) a.findViewById(R.id.bottom_status)).getText().toString());
    }

    @Test
    public void refundFromDetailReloadsIt() {
        String id = paidOrder();
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order_id", id)).setup().get();
        TextView button = a.findViewById(R.id.bottom_status);
        // The button shows apply-refund once the detail has loaded; after the tap it must change
        // to cancel-refund, which means the page loaded the order again.
        Backend.waitFor(() -> "申请退款".contentEquals(button.getText()));
        button.performClick();
        Backend.waitFor(() -> "取消退款".contentEquals(button.getText()));
        assertEquals("3", status(id));
    }
}
