/*
 * Robolectric tests for goods detail, reviews, the house keeping tab filters and search. The file
 * also holds the static helpers that the other test classes import. list waits for a list to reach
 * an exact item count. row lays the list out so a position has a bound view. texts flattens a
 * row's text. next checks and returns the activity that was just started. The last two tests run
 * their steps inside Backend.held and check that taps and teardown before the answers arrive start
 * nothing and throw nothing.
 */
package com.belvovio.omk;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvovio.omk.bean.GoodsDetailVo;
import com.belvovio.omk.bean.LocalCityInfo;
import com.belvovio.omk.ui.CommentListActivity;
import com.belvovio.omk.ui.GoodsDetailActivity;
import com.belvovio.omk.ui.LoveTypeActivity;
import com.belvovio.omk.ui.MerchantDetailActivity;
import com.belvovio.omk.ui.OrderReservationActivity;
import com.belvovio.omk.ui.SearchResultActivity;
import com.belvovio.omk.ui.fragment.HouseKeepFragment;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    @Before
    public void setUp() {
        Backend.reset();
        Hawk.put("location", new LocalCityInfo("南通", "1"));
    }

    /**
     * Returns the RecyclerView with the given id under root, after Backend.waitFor is given the
     * condition that an adapter is set and reports exactly count items. A count that never matches
     * is left to Backend.waitFor to handle.
     */
    static RecyclerView list(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /**
     * RecyclerView binds view holders only during layout, so the list is first measured and laid
     * out at 720 by 4000 px. Positions that fall beyond that height have no holder, and .itemView
     * then throws NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Walks the view tree depth first and joins the text of each TextView, in child order, each
     * followed by one space. Views that are neither TextView nor ViewGroup add nothing. A row
     * holding "A", an empty TextView and "B" gives "A  B ".
     */
    static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + " ";
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /**
     * Throws ClassCastException when the id is not a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each started activity
     * can be read only once. It is null when nothing was started, and then the assertion line
     * throws.
     */
    static Intent next(Activity a, Class<?> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Builds the detail screen for goods_id and waits until the name field has text, which marks
     * the detail as loaded.
     */
    private GoodsDetailActivity item(String id) {
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goods_id", id)).setup().get();
        Backend.waitFor(() -> text(a, R.id.goods_name).length() > 0);
        return a;
    }

    @Test
    public void itemShowsTitlePriceAndMerchant() {
        GoodsDetailActivity a = item("1");
        assertEquals("日常保洁2小时", text(a, R.id.goods_name));
        assertEquals("80.00/次", text(a, R.id.prices));
        assertEquals("洁净家政", text(a, R.id.merchant_name));
        assertEquals("崇川区人民中路71号", text(a, R.id.address));
        a.findViewById(R.id.buy_bottom).performClick();
        // Buying passes the loaded detail on as a Parcelable whose appoint id matches the goods
        // shown.
        GoodsDetailVo vo = next(a, OrderReservationActivity.class).getParcelableExtra("goodsDetailVo");
        assertEquals("1", vo.getAppoint_id());
    }

    @Test
    public void reviewsAreListed() {
        GoodsDetailActivity a = item("1");
        assertEquals("2评论了该家政", text(a, R.id.comment_number));
        a.findViewById(R.id.comment_number).performClick();
        CommentListActivity c = Robolectric.buildActivity(CommentListActivity.class,
                next(a, CommentListActivity.class)).setup().get();
        RecyclerView l = list(c.getWindow().getDecorView(), R.id.list, 2);
        assertTrue(texts(row(l, 0)).contains("准时到达，打扫干净"));
        assertTrue(texts(row(l, 1)).contains("测试用户"));
    }

    @Test
    public void houseKeepTabFiltersByDistrictCategoryAndPrice() {
        // Tab index 1 is the house keeping tab; its fragment view is found among the attached
        // fragments.
        MainActivity m = Robolectric.setupActivity(MainActivity.class);
        ((ViewGroup) m.findViewById(R.id.tabs)).getChildAt(1).performClick();
        View v = null;
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof HouseKeepFragment) {
                v = f.getView();
            }
        }
        RecyclerView goods = list(v, R.id.goods_list, 6);
        // Choosing district row 1 out of 3 and confirming narrows the six goods to two.
        v.findViewById(R.id.shaixuan).performClick();
        row(list(v, R.id.city_area, 3), 1).performClick();
        v.findViewById(R.id.ok).performClick();
        list(v, R.id.goods_list, 2);
        v.findViewById(R.id.shaixuan).performClick();
        // The category filter and a minimum price of 130 are applied on top of the district
        // filter, leaving a single item.
        row(list(v, R.id.project, 3), 1).performClick();
        ((EditText) v.findViewById(R.id.low_price)).setText("130");
        v.findViewById(R.id.ok).performClick();
        Backend.waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(goods, 0)).startsWith("油烟机清洗"));
    }

    @Test
    public void searchFindsMerchantAndItemAndOpensEach() {
        SearchResultActivity a = Robolectric.setupActivity(SearchResultActivity.class);
        ((EditText) a.findViewById(R.id.search_view)).setText("日常");
        a.findViewById(R.id.search).performClick();
        // Only the row for position 0 is bound here, which requires a single result for "日常".
        row(list(a.getWindow().getDecorView(), R.id.search_result, 1), 0);
        ((EditText) a.findViewById(R.id.search_view)).setText("洁");
        a.findViewById(R.id.search).performClick();
        RecyclerView l = list(a.getWindow().getDecorView(), R.id.search_result, 3);
        // The double space comes from an empty TextView between the name and "商家".
        assertEquals("洁净家政  商家 ", texts(row(l, 0)));
        row(l, 0).performClick();
        assertEquals("71", next(a, MerchantDetailActivity.class).getStringExtra("merchant_id"));
        assertTrue(texts(row(l, 1)).startsWith("日常保洁2小时 80.00"));
        row(l, 1).performClick();
        assertEquals("1", next(a, GoodsDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void emptyKeywordFindsNothing() {
        SearchResultActivity a = Robolectric.setupActivity(SearchResultActivity.class);
        a.findViewById(R.id.search).performClick();
        RecyclerView l = a.findViewById(R.id.search_result);
        // An empty keyword hides the result list and leaves its adapter with no items.
        Backend.waitFor(() -> l.getVisibility() == View.GONE);
        assertEquals(0, l.getAdapter().getItemCount());
    }

    @Test
    public void tapsBeforeTheDetailArrivesOpenNothing() throws Exception {
        // The value the block returns is passed back out of Backend.held. The taps come before any
        // wait for the detail, and no activity may be started.
        Intent started = Backend.held(() -> {
            GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class,
                    new Intent().putExtra("goods_id", "1")).setup().get();
            a.findViewById(R.id.merchant).performClick();
            ShadowLooper.idleMainLooper();
            a.findViewById(R.id.buy_bottom).performClick();
            return shadowOf(a).getNextStartedActivity();
        });
        assertNull(started);
    }

    @Test
    public void serviceListLeftBeforeItsAnswersDoesNotCrash() throws Exception {
        // The activity goes through pause, stop and destroy; the test passes if nothing throws.
        Backend.held(() -> Robolectric.buildActivity(LoveTypeActivity.class, new Intent().putExtra("cat", "1"))
                .setup().pause().stop().destroy());
    }
}
