/*
 * Drives the wallet, coupon and group-buy screens under Robolectric against the local Backend,
 * which each test resets and logs into before the cached user is replaced. Tests act through real
 * views and read results back from toasts, list rows or a direct user-info request.
 * Backend.waitFor is given the condition each asynchronous answer must meet. Row text comes from
 * PointsTest.row, and the expected strings show that each text in a row is followed by a space.
 */
package com.belvovio.omk;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvovio.omk.bean.UserInfo;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.ui.AmountListActivity;
import com.belvovio.omk.ui.CloudDetailActivity;
import com.belvovio.omk.ui.CloudPurchaseActivity;
import com.belvovio.omk.ui.CouponActivity;
import com.belvovio.omk.ui.RechargeActivity;
import com.hjq.bar.TitleBar;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cn.iwgang.countdownview.CountdownView;

import static com.belvovio.omk.PointsTest.list;
import static com.belvovio.omk.PointsTest.row;
import static com.belvovio.omk.AuthTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @Before
    public void setUp() {
        Backend.reset();
        Backend.login();
        // Only the balance is set on the cached user; Hawk.put overwrites whatever was stored
        // earlier under the userInfo key.
        UserInfo user = new UserInfo();
        user.setMoney("1000.00");
        Hawk.put("userInfo", user);
    }

    @Test
    public void cardCodeTopsUpOnceAndUsedCodeIsRefused() {
        RechargeActivity a = Robolectric.setupActivity(RechargeActivity.class);
        EditText key = a.findViewById(R.id.card_key);
        // CARD100 must be accepted and USED20 refused, so the Backend data must hold the first
        // code unused and the second already used.
        key.setText("CARD100");
        a.findViewById(R.id.card_submit).performClick();
        toast("充值成功，到账100.00元");
        // A one-slot array lets the anonymous handler pass the balance out to the waiting lambda;
        // an error answer leaves the slot null.
        String[] money = new String[1];
        IHttpService.getInstance().getUserInfo(new HttpHandler() {
            @Override
            public void requestSuccess(String response) {
                money[0] = JSONObject.parseObject(response).getJSONObject("data").getString("money");
            }

            @Override
            public void requestError(String error) {
            }
        });
        Backend.waitFor(() -> money[0] != null);
        // 1000.00 plus the 100.00 just credited gives the expected 1100.00.
        assertEquals("1100.00", money[0]);
        ((TitleBar) a.findViewById(R.id.title)).getRightView().performClick();
        // The title bar's right view starts the balance log, and the intent it started is used to
        // build that screen.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AmountListActivity.class.getName(), next.getComponent().getClassName());
        // Five rows are expected; row 1 must be the code top-up, with the wildcard covering
        // whatever lies between its title and the +100.00 amount.
        RecyclerView log = list(Robolectric.buildActivity(AmountListActivity.class, next).setup().get(), R.id.amount_list, 5);
        assertTrue(row(log, 1), row(log, 1).matches("充值码充值 .* \\+100.00 "));
        key.setText("USED20");
        a.findViewById(R.id.card_submit).performClick();
        toast("充值码已被使用");
    }

    @Test
    public void aFailedAmountLogPageIsAskedForAgain() throws Exception {
        // After the ledger copies, the first load must show 1 + 10 items, and 1 + 11 once the next
        // page arrives after one failed load-more and its retry.
        Backend.copies("ledger", "log_id", 0, 8);
        AmountListActivity a = Robolectric.setupActivity(AmountListActivity.class);
        Backend.loadMoreFailingOnce(a.findViewById(R.id.smart_layout), list(a, R.id.amount_list, 1 + 10), 1 + 11);
    }

    @Test
    public void rechargeGoesTheWayChosenAtSubmit() {
        RechargeActivity a = Robolectric.setupActivity(RechargeActivity.class);
        ((EditText) a.findViewById(R.id.amount)).setText("100");
        RecyclerView methods = list(a, R.id.pay_list, 2);
        // Row 1 is picked before submit and row 0 after it; the WeChat-install toast shows that
        // the method fixed at submit is used, so a later change of selection must not reroute a
        // payment already under way.
        GoodsTest.row(methods, 1).performClick();
        a.findViewById(R.id.submit).performClick();
        GoodsTest.row(methods, 0).performClick();
        toast("请先安装微信");
    }

    @Test
    public void rechargeWithoutMethodAsksForOne() {
        RechargeActivity a = Robolectric.setupActivity(RechargeActivity.class);
        ((EditText) a.findViewById(R.id.amount)).setText("100");
        // No method row is tapped, so submit must stop at the choose-a-method toast even though an
        // amount is entered.
        a.findViewById(R.id.submit).performClick();
        toast("请选择充值方式");
    }

    @Test
    public void couponTabsListCouponsByState() {
        CouponActivity a = Robolectric.setupActivity(CouponActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(0);
        String[] expected = {"￥10 保洁专享券 2030-12-31 ", "￥5 周末券 2030-06-30 ", "￥8 元旦券 2030-01-01 ",
                "￥15 春节券 2020-02-01 "};
        // Tab i lists coupons of type i + 1: tab 0 shows 2 coupons and each of the others shows 1,
        // and each list's first row must equal expected[i].
        for (int i = 0; i < 4; i++) {
            tabs.getChildAt(i).performClick();
            String type = String.valueOf(i + 1);
            // The fragment's view and its adapter exist only after the tab is shown and its answer
            // arrives, so both null checks are part of the wait.
            Backend.waitFor(() -> couponList(a, type) != null && couponList(a, type).getAdapter() != null);
            assertEquals(i == 0 ? 2 : 1, couponList(a, type).getAdapter().getItemCount());
            assertEquals(expected[i], row(couponList(a, type), 0));
        }
    }

    @Test
    public void couponTabShownAgainListsEachCouponOnce() throws Exception {
        Backend.copies("coupons", "card_id", 0, 10);
        ActivityController<CouponActivity> c = Robolectric.buildActivity(CouponActivity.class).setup();
        Backend.waitFor(() -> couponList(c.get(), "1") != null && couponList(c.get(), "1").getAdapter() != null);
        RecyclerView rv = couponList(c.get(), "1");
        ((SmartRefreshLayout) c.get().findViewById(R.id.smart_layout)).autoLoadMore();
        // 12 rows means both pages of type 1 coupons are shown.
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 12);
        // Pause and resume must reload the tab, replacing the list with the first page of 10
        // rather than adding to the 12 already shown.
        c.pause().resume();
        Backend.waitFor(() -> rv.getAdapter().getItemCount() != 12);
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void couponsLeftBeforeTheirAnswersDoNotCrash() throws Exception {
        // The lifecycle runs all the way to destroy inside Backend.held; the test passes as long
        // as nothing throws when the coupon answers come in.
        Backend.held(() -> Robolectric.buildActivity(CouponActivity.class).setup().pause().stop().destroy());
    }

    /**
     * Returns the coupon list of the fragment whose couponType argument matches, or null while no
     * such fragment has a view; callers treat null as not ready.
     */
    private static RecyclerView couponList(CouponActivity a, String type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("couponType")) && f.getView() != null) {
                return f.getView().findViewById(R.id.coupon_list);
            }
        }
        return null;
    }

    @Test
    public void groupBuyItemShowsCountdownOfItsDates() {
        CloudPurchaseActivity a = Robolectric.setupActivity(CloudPurchaseActivity.class);
        RecyclerView goods = list(a, R.id.goods_list, 3);
        assertEquals("扫地机器人 1元专区 36人参加 共100人参加 ", row(goods, 0));
        // Goods 0, 1 and 2 must read as running, not yet started and ended, with 48, 24 and 0
        // hours on their countdowns.
        String[] status = {"距离活动结束还有", "距离活动开始还有", "已结束"};
        long[] hours = {48, 24, 0};
        for (int i = 0; i < 3; i++) {
            goods.findViewHolderForAdapterPosition(i).itemView.performClick();
            CloudDetailActivity d = Robolectric.buildActivity(CloudDetailActivity.class,
                    shadowOf(a).getNextStartedActivity()).setup().get();
            TextView state = d.findViewById(R.id.status);
            Backend.waitFor(() -> state.getText().length() > 0);
            assertEquals(status[i], state.getText().toString());
            CountdownView countdown = d.findViewById(R.id.cv_countdownView);
            // Advancing the main looper by 2 seconds makes the countdown tick: 48 h minus 2 s is
            // 47:59:58, so getHour gives 47, 24 h gives 23, and the ended item stays at 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The ended item skips this check; the others must be within one minute of their hours
            // in milliseconds, for example 48 * 3600000 = 172800000.
            assertTrue(i == 2 || Math.abs(countdown.getRemainTime() - hours[i] * 3600000L) < 60000);
            assertEquals(Math.max(hours[i] - 1, 0), countdown.getHour());
        }
    }
}
