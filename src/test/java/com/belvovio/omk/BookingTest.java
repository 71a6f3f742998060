/*
 * Robolectric tests of booking a service and paying for an order, run against the local server.
 * User 1 is logged in, with a city and user info stored. Booking goes from the reservation screen
 * through the address and date screens to the confirm screen. The payment tests book an order
 * through OrderTest, choose the first payment row and type the pay password in the Pay fragment.
 * They then check the order status and the balance on the server.
 */
package com.belvovio.omk;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.belvovio.omk.adapter.OrderAppointAdapter;
import com.belvovio.omk.adapter.OrderInfoAapter;
import com.belvovio.omk.bean.AppointVo;
import com.belvovio.omk.bean.GoodsDetailVo;
import com.belvovio.omk.bean.LocalCityInfo;
import com.belvovio.omk.bean.MerchantVo;
import com.belvovio.omk.bean.UserInfo;
import com.belvovio.omk.http.HttpUtil;
import com.belvovio.omk.ui.AddressListActivity;
import com.belvovio.omk.ui.OrderConfirmActivity;
import com.belvovio.omk.ui.OrderReservationActivity;
import com.belvovio.omk.ui.PayResultSuccessActivity;
import com.belvovio.omk.widget.NumberButton;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    @Before
    public void setUp() {
        Backend.reset();
        Backend.login();
        // The stored user's balance is set to the 1000.00 the tests expect from the server before
        // a payment.
        Hawk.put("location", new LocalCityInfo("南通", "1"));
        UserInfo user = new UserInfo();
        user.setNickname("测试用户");
        user.setMoney("1000.00");
        Hawk.put("userInfo", user);
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // Waits for at least one row, then lays out at 720 by 4000 so the rows within that height
        // are bound and can be fetched by position.
        Backend.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 4000);
        return rv;
    }

    private static OrderConfirmActivity confirm(Intent intent) {
        OrderConfirmActivity c = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        laidOut(c.findViewById(R.id.goods_list));
        return c;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void bookWithAddressAndDateReachesConfirmWithAmount() {
        GoodsDetailVo goods = new GoodsDetailVo();
        goods.setAppoint_id("1");
        goods.setTitle("日常保洁2小时");
        goods.setPrice(80);
        goods.setUnit("次");
        goods.setPhoto("/img/appoint1.png");
        MerchantVo shop = new MerchantVo();
        shop.setShop_name("洁净家政");
        OrderReservationActivity a = Robolectric.buildActivity(OrderReservationActivity.class,
                new Intent().putExtra("goodsDetailVo", goods).putExtra("merchantVo", shop)).setup().get();
        ((NumberButton) a.findViewById(R.id.number_button)).getChildAt(2).performClick();
        assertEquals("￥160.0", text(a, R.id.total_price));

        a.findViewById(R.id.choose_address).performClick();
        AddressListActivity pick = Robolectric.buildActivity(AddressListActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // Tapping the first address hands it back to the reservation screen, whose fields then
        // show its address and contact name.
        laidOut(pick.findViewById(R.id.address_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("江苏省南通市崇川区人民中路1号", text(a, R.id.address));
        assertEquals("张三", text(a, R.id.name));

        // Runs pending main-looper work so the address choice is handled before the next click.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.choose_date).performClick();
        com.belvovio.omk.calendar.MainActivity date = Robolectric.buildActivity(com.belvovio.omk.calendar.MainActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ((DatePicker) date.findViewById(R.id.date_picker)).updateDate(2030, 0, 15);
        ((TimePicker) date.findViewById(R.id.time_picker)).setCurrentHour(9);
        ((TimePicker) date.findViewById(R.id.time_picker)).setCurrentMinute(30);
        // The chosen date and time come back to the reservation screen; the confirm screen later
        // shows them as yyyy-MM-dd HH:mm.
        date.findViewById(R.id.submit).performClick();

        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.submit).performClick();
        // The confirm screen starts only after the order request is answered. Peeking leaves the
        // intent in place for getNextStartedActivity below.
        Backend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        OrderConfirmActivity c = confirm(shadowOf(a).getNextStartedActivity());
        assertEquals("￥160.00", text(c, R.id.amount));
        List<Pair<String, String>> rows = ((OrderInfoAapter) ((RecyclerView) c.findViewById(R.id.order_info)).getAdapter()).getData();
        // Row 3 of the order info list holds the appointment time.
        assertEquals("2030-01-15 09:30", rows.get(3).second);
    }

    private OrderConfirmActivity payFromBalance(String id, String password) {
        // The confirm screen is opened from an order id alone, and the first payment row is the
        // one these tests pay with.
        OrderConfirmActivity c = confirm(new Intent().putExtra("order_id", id));
        laidOut(c.findViewById(R.id.pay_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        c.findViewById(R.id.submit).performClick();
        // The password entry appears as a fragment tagged Pay once the submit has been handled,
        // hence the wait.
        Backend.waitFor(() -> c.getSupportFragmentManager().findFragmentByTag("Pay") != null);
        EditText pwd = c.getSupportFragmentManager().findFragmentByTag("Pay").getView().findViewById(R.id.pay_pwd);
        // A full six-character password starts the payment. With five characters nothing is sent
        // until the sixth is appended, as the failing-charge test relies on.
        pwd.setText(password);
        return c;
    }

    private static String money() {
        // The balance is read from the server's member data for user 1, so it reflects what the
        // payment changed.
        return OrderTest.call("Home/Apiuser/member", "user_id", "1").getJSONObject("data").getString("money");
    }

    @Test
    public void payFromBalanceWithRightPassword() {
        String id = OrderTest.book();
        OrderConfirmActivity c = payFromBalance(id, "123456");
        Backend.waitFor(() -> shadowOf(c).peekNextStartedActivity() != null);
        assertEquals(PayResultSuccessActivity.class.getName(),
                shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", OrderTest.status(id));
        // The payment takes 80 from 1000.00, leaving 920.00, and the order status goes from 0 to
        // 1.
        assertEquals("920.00", money());
    }

    @Test
    public void wrongPayPasswordIsRefused() {
        String id = OrderTest.book();
        payFromBalance(id, "000000");
        Backend.waitFor(() -> "支付密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("0", OrderTest.status(id));
        assertEquals("1000.00", money());
    }

    @Test
    public void balanceChargeThatFailsSaysSo() {
        String id = OrderTest.book();
        OrderConfirmActivity c = payFromBalance(id, "12345");
        // Only five digits have been typed, so nothing has been sent yet. Pointing at port 1 makes
        // the charge started by the sixth digit fail to connect. The finally restores the server
        // address for the later tests.
        HttpUtil.getInstance().setBaseUrl("http://127.0.0.1:1/");
        try {
            ((EditText) c.getSupportFragmentManager().findFragmentByTag("Pay").getView().findViewById(R.id.pay_pwd)).append("6");
            Backend.waitFor(() -> "网络连接失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        } finally {
            HttpUtil.getInstance().setBaseUrl("http://127.0.0.1:8089/");
        }
        // A failed charge leaves the order's status at 0.
        assertEquals("0", OrderTest.status(id));
    }

    @Test
    public void goodsRowsWithoutOrderInfoShowTheirOwnQuantity() {
        AppointVo item = new AppointVo();
        item.setNum("3");
        item.setPhoto("/img/appoint1.png");
        OrderConfirmActivity c = confirm(new Intent().putExtra("order_id", OrderTest.book()));
        RecyclerView rv = c.findViewById(R.id.goods_list);
        // Swaps in an adapter holding one item that has only a quantity and a photo, to check how
        // such a row renders.
        rv.setAdapter(new OrderAppointAdapter(R.layout.item_order_appoint, Collections.singletonList(item)));
        laidOut(rv);
        // The quantity is shown as X followed by the number.
        assertEquals("X 3", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.number)).getText().toString());
    }

    @Test
    public void submitWithoutPayMethodAsksForOne() {
        OrderConfirmActivity c = confirm(new Intent().putExtra("order_id", OrderTest.book()));
        c.findViewById(R.id.submit).performClick();
        // Submitting with no payment row chosen shows a toast asking for one.
        Backend.waitFor(() -> "请选择付款方式".equals(ShadowToast.getTextOfLatestToast()));
    }
}
