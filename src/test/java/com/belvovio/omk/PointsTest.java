/*
 * Tests points and prestige: daily sign-in, the points mall tabs, exchanging goods for points, the
 * gift list and both ledgers, and how these screens handle error answers, failed requests and
 * answers that arrive after the screen is closed. Each test resets the Backend and logs in. Some
 * tests put a user with prestige 20 in Hawk, which the prestige ledger shows as its first row. The
 * row and list helpers are shared with MoneyTest: list gives GoodsTest.list the activity's decor
 * view, a list id and the expected item count, and row joins one row's texts.
 */
package com.belvovio.omk;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvovio.omk.bean.ScoreGoodsVo;
import com.belvovio.omk.bean.UserInfo;
import com.belvovio.omk.http.HttpUtil;
import com.belvovio.omk.ui.IntegralDetailActivity;
import com.belvovio.omk.ui.IntegralListDetailActivity;
import com.belvovio.omk.ui.IntegralReservationActivity;
import com.belvovio.omk.ui.ScoreMallActivity;
import com.belvovio.omk.ui.SignActivity;
import com.belvovio.omk.ui.UserGiftActivity;
import com.belvovio.omk.ui.WeiWangListDetailActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.belvovio.omk.AuthTest.toast;
import static com.belvovio.omk.GoodsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Before
    public void setUp() {
        Backend.reset();
        Backend.login();
    }

    static String row(RecyclerView list, int position) {
        return texts(GoodsTest.row(list, position));
    }

    static RecyclerView list(android.app.Activity a, int id, int count) {
        return GoodsTest.list(a.getWindow().getDecorView(), id, count);
    }

    @Test
    public void signOnceAddsPointsAndSecondTimeIsRefused() {
        SignActivity a = Robolectric.setupActivity(SignActivity.class);
        TextView sign = a.findViewById(R.id.sign);
        // The label comes from the server's answer, so the test waits for it first; after the tap
        // it must change to signed-today, and a dialog must be showing.
        Backend.waitFor(() -> sign.getText().toString().equals("签到领10积分"));
        sign.performClick();
        Backend.waitFor(() -> sign.getText().toString().equals("今日已签到"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A second tap on the same day must be refused with a toast.
        sign.performClick();
        toast("今日已签到");
        RecyclerView log = list(Robolectric.setupActivity(IntegralListDetailActivity.class), R.id.integral_list, 4);
        // Row 1 of the points log must be the +10 sign-in entry.
        assertTrue(row(log, 1), row(log, 1).matches("每日签到 .* \\+10 "));
    }

    @Test
    public void mallTabListsGoodsInItsOrder() {
        ScoreMallActivity a = Robolectric.setupActivity(ScoreMallActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(0);
        // Tab 3 is the points tab, and its fragment is the one whose type argument is 3.
        assertEquals("积分", ((TextView) tabs.getChildAt(3)).getText().toString());
        tabs.getChildAt(3).performClick();
        Backend.waitFor(() -> mallList(a, "3") != null && mallList(a, "3").getAdapter() != null);
        RecyclerView list = mallList(a, "3");
        assertEquals(4, list.getAdapter().getItemCount());
        // Four goods are expected, and the first row must start with the name, the price in
        // points, the original price and the stock.
        assertTrue(row(list, 0), row(list, 0).startsWith("抽纸一提 50积分 原价:19.90 剩余60"));
    }

    @Test
    public void errorAnswersWithoutPageCountLeaveListsEmpty() throws Exception {
        UserInfo user = new UserInfo();
        user.setPrestige("20");
        Hawk.put("userInfo", user);
        // The stand-in answers an unknown path with an error and no totalPages.
        HttpUtil.getInstance().setBaseUrl("http://127.0.0.1:8089/none/");
        // The three screens are opened with no wait in between, so all three requests go to the
        // bad path.
        IntegralListDetailActivity log = Robolectric.setupActivity(IntegralListDetailActivity.class);
        WeiWangListDetailActivity prestige = Robolectric.setupActivity(WeiWangListDetailActivity.class);
        ScoreMallActivity mall = Robolectric.setupActivity(ScoreMallActivity.class);
        // After Backend.settle, each list must still have no adapter; none may fail on the missing
        // page count.
        Backend.settle();
        assertNull(((RecyclerView) log.findViewById(R.id.integral_list)).getAdapter());
        assertNull(((RecyclerView) prestige.findViewById(R.id.integral_list)).getAdapter());
        // The type 0 list is looked up without waiting, so its fragment must already have a view.
        assertNull(mallList(mall, "0").getAdapter());
    }

    @Test
    public void mallAnswerAfterClosingIsDropped() throws Exception {
        // The mall runs from setup to destroy inside Backend.held; the test passes as long as
        // nothing throws when its answer comes in.
        Backend.held(() -> Robolectric.buildActivity(ScoreMallActivity.class).setup().destroy());
    }

    /**
     * Like couponList, but it also skips fragments that have no arguments.
     */
    private static RecyclerView mallList(ScoreMallActivity a, String type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && type.equals(f.getArguments().getString("type")) && f.getView() != null) {
                return f.getView().findViewById(R.id.score_list);
            }
        }
        return null;
    }

    /**
     * Waits for the goods name so that the detail has loaded before exchange is tapped, then
     * builds the form from the intent the detail page started. The submit answer is not awaited,
     * so callers wait on its toast.
     */
    private IntegralReservationActivity exchangeForm(String goodsId) {
        Intent intent = new Intent().putExtra("goods_id", goodsId);
        IntegralDetailActivity detail = Robolectric.buildActivity(IntegralDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.goods_name);
        Backend.waitFor(() -> name.getText().length() > 0);
        detail.findViewById(R.id.exchange).performClick();
        IntegralReservationActivity form = Robolectric.buildActivity(IntegralReservationActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.mobile)).setText("13800000000");
        ((EditText) form.findViewById(R.id.address)).setText("崇川区人民中路1号");
        form.findViewById(R.id.submit).performClick();
        return form;
    }

    @Test
    public void exchangeTakesPointsAndShowsInGifts() {
        // Goods 1 costs 200 points; it must show up as one gift, and row 1 of the points log must
        // show -200.
        IntegralReservationActivity form = exchangeForm("1");
        toast("兑换成功");
        assertTrue(form.isFinishing());
        RecyclerView gifts = list(Robolectric.setupActivity(UserGiftActivity.class), R.id.gift_list, 2);
        assertTrue(row(gifts, 0), row(gifts, 0).startsWith("保温杯 200积分 x1 "));
        RecyclerView log = list(Robolectric.setupActivity(IntegralListDetailActivity.class), R.id.integral_list, 4);
        assertTrue(row(log, 1), row(log, 1).matches("兑换保温杯 .* -200 "));
    }

    @Test
    public void exchangeBeyondPointsIsRefused() {
        // Goods 2 costs more than the user's points, so the form must stay open after the refusal.
        IntegralReservationActivity form = exchangeForm("2");
        toast("积分不足");
        assertTrue(!form.isFinishing());
    }

    @Test
    public void failedRequestsAreToldAndLoadMoreAsksForTheSamePageAgain() throws Exception {
        // 11 gifts, 13 prestige and 12 points entries: two pages each.
        Backend.copies("exchanges", "exchange_id", 0, 10);
        Backend.copies("ledger", "log_id", 7, 10);
        Backend.copies("ledger", "log_id", 4, 10);
        UserInfo user = new UserInfo();
        user.setPrestige("20");
        Hawk.put("userInfo", user);
        ScoreGoodsVo goods = new ScoreGoodsVo();
        goods.setGoods_id("1");
        goods.setIntegral(200);
        goods.setFace_pic("http://127.0.0.1:8089/img/goods1.png");
        // Goods 1 is passed to the form directly through the goodsDetailVo extra rather than
        // through the detail page.
        IntegralReservationActivity form = Robolectric.buildActivity(IntegralReservationActivity.class,
                new Intent().putExtra("goodsDetailVo", goods)).setup().get();
        // All three lists load their first page before the base URL is changed.
        Activity[] screens = {Robolectric.setupActivity(UserGiftActivity.class),
                Robolectric.setupActivity(WeiWangListDetailActivity.class),
                Robolectric.setupActivity(IntegralListDetailActivity.class)};
        int[] ids = {R.id.gift_list, R.id.integral_list, R.id.integral_list};
        // Item counts before and after the retried page. 11 gifts show as 10, then 11. The 13
        // prestige entries, plus the leading prestige row, show as 1 + 10 = 11, then 14. The 12
        // points entries show as 11, then 13.
        int[][] counts = {{10, 11}, {11, 14}, {11, 13}};
        // Nothing answers on port 1 here, so the submit below fails with the network-error toast
        // and the form stays open.
        HttpUtil.getInstance().setBaseUrl("http://127.0.0.1:1/");
        form.findViewById(R.id.submit).performClick();
        toast("网络连接失败");
        assertTrue(!form.isFinishing());
        for (int i = 0; i < 3; i++) {
            // Clearing the toasts means each screen's own failure toast is the one checked.
            ShadowToast.reset();
            Backend.loadMoreFailingOnce(screens[i].findViewById(R.id.smart_layout),
                    list(screens[i], ids[i], counts[i][0]), counts[i][1]);
        }
    }

    @Test
    public void prestigeHistoryListsEntries() {
        UserInfo user = new UserInfo();
        user.setPrestige("20");
        Hawk.put("userInfo", user);
        WeiWangListDetailActivity a = Robolectric.setupActivity(WeiWangListDetailActivity.class);
        RecyclerView list = list(a, R.id.integral_list, 4);
        // Row 0 shows the cached prestige of 20, ahead of the ledger entries.
        assertEquals("20\n威望 ", row(list, 0));
        assertTrue(row(list, 1), row(list, 1).matches("完成订单 .* \\+1 "));
        assertTrue(row(list, 3), row(list, 3).matches("活跃奖励 .* \\+18 "));
    }
}
