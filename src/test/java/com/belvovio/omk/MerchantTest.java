/*
 * Robolectric tests for the merchant list, the merchant page, its QR screen and its map screen,
 * with the backend reset and Hawk set to 南通 before each test. lists collects every RecyclerView
 * under the drop-down menu in tree order, and the tests use those indices: 0 is the shop list, the
 * others are option lists. merchant() opens a detail page and waits until its title changes from
 * the default. Several tests seed repeated records through Backend.copies and check paging:
 * loading more, switching tabs back and forth, and a load-more that fails once.
 */
package com.belvovio.omk;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvovio.omk.bean.LocalCityInfo;
import com.belvovio.omk.map.MapActivity;
import com.belvovio.omk.ui.GoodsDetailActivity;
import com.belvovio.omk.ui.MerchantDetailActivity;
import com.belvovio.omk.ui.MerchantListActivity;
import com.belvovio.omk.ui.ZxingCodeActivity;
import com.hjq.bar.TitleBar;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static com.belvovio.omk.GoodsTest.list;
import static com.belvovio.omk.GoodsTest.next;
import static com.belvovio.omk.GoodsTest.row;
import static com.belvovio.omk.GoodsTest.text;
import static com.belvovio.omk.GoodsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MerchantTest {

    @Before
    public void setUp() {
        Backend.reset();
        Hawk.put("location", new LocalCityInfo("南通", "1"));
    }

    /**
     * The traversal is pre-order depth first, so a RecyclerView is added before any list nested
     * inside it.
     */
    private static void lists(View v, List<RecyclerView> into) {
        if (v instanceof RecyclerView) {
            into.add((RecyclerView) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            lists(((ViewGroup) v).getChildAt(i), into);
        }
    }

    /**
     * The title is "商家详情" until the detail arrives, so the wait ends when it changes.
     */
    private static MerchantDetailActivity merchant(String id) {
        MerchantDetailActivity a = Robolectric.buildActivity(MerchantDetailActivity.class,
                new Intent().putExtra("merchant_id", id)).setup().get();
        TitleBar title = a.findViewById(R.id.title);
        Backend.waitFor(() -> !"商家详情".equals(title.getTitle().toString()));
        return a;
    }

    /** The merchant list, opened as from the launcher, with its lists in l once count shops are listed. */
    private static MerchantListActivity merchantList(List<RecyclerView> l, int count) {
        // MainActivity is set up first, and the merchant list is opened only once merchant_type is
        // in Hawk.
        Robolectric.setupActivity(MainActivity.class);
        Backend.waitFor(() -> Hawk.get("merchant_type") != null);
        MerchantListActivity a = Robolectric.setupActivity(MerchantListActivity.class);
        lists(a.findViewById(R.id.dropDownMenu), l);
        Backend.waitFor(() -> l.get(0).getAdapter() != null && l.get(0).getAdapter().getItemCount() == count);
        return a;
    }

    @Test
    public void listFiltersByCategoryAndSorts() {
        List<RecyclerView> l = new ArrayList<>();
        MerchantListActivity a = merchantList(l, 3);
        RecyclerView shops = l.get(0);
        assertTrue(texts(row(shops, 0)).startsWith("洁净家政"));
        // The drop-down's first child holds the tab headers; tab 2 is the sort menu and its
        // options are list index 4.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.dropDownMenu)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        // Picking sort option 2 renames the tab and reorders the shops so that 安心保姆 comes first.
        row(l.get(4), 2).performClick();
        assertEquals("浏览量排序", ((TextView) tabs.getChildAt(2)).getText().toString());
        Backend.waitFor(() -> texts(row(shops, 0)).startsWith("安心保姆"));
        tabs.getChildAt(0).performClick();
        // The category choice uses two levels, list 1 and then list 2, and leaves a single shop.
        row(l.get(1), 1).performClick();
        row(l.get(2), 0).performClick();
        assertEquals("家电维修", ((TextView) tabs.getChildAt(0)).getText().toString());
        Backend.waitFor(() -> shops.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(shops, 0)).startsWith("快修师傅"));
    }

    @Test
    public void merchantPageShowsItsItems() {
        MerchantDetailActivity a = merchant("71");
        assertEquals("洁净家政", ((TitleBar) a.findViewById(R.id.title)).getTitle().toString());
        // View.findViewById returns the view itself when its own id matches, so searching from the
        // list finds it.
        RecyclerView items = list(a.findViewById(R.id.list), R.id.list, 2);
        assertTrue(texts(row(items, 0)).startsWith("日常保洁2小时"));
        row(items, 1).performClick();
        assertEquals("2", next(a, GoodsDetailActivity.class).getStringExtra("goods_id"));
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView services = list(a.getWindow().getDecorView(), R.id.goods_list, 2);
        assertTrue(texts(row(services, 1)).startsWith("深度保洁"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qrScreenShowsTheMerchantsCode() {
        MerchantDetailActivity a = merchant("71");
        a.findViewById(R.id.zxing_code).performClick();
        ZxingCodeActivity z = Robolectric.buildActivity(ZxingCodeActivity.class,
                next(a, ZxingCodeActivity.class)).setup().get();
        assertEquals("洁净家政", ((TitleBar) z.findViewById(R.id.title)).getTitle().toString());
        ImageView code = z.findViewById(R.id.zxing);
        Backend.waitFor(() -> code.getDrawable() instanceof BitmapDrawable
                && "orderoff:71".equals(AccountTest.qrText(((BitmapDrawable) code.getDrawable()).getBitmap())));
    }

    @Test
    public void mapShowsTheMerchantsAddress() {
        MerchantDetailActivity a = merchant("72");
        a.findViewById(R.id.nav).performClick();
        MapActivity m = Robolectric.buildActivity(MapActivity.class, next(a, MapActivity.class)).setup().get();
        assertEquals("安心保姆", text(m, R.id.merchant_name));
        assertEquals("通州区金沙镇建设路72号", text(m, R.id.address));
        // The location text is only checked to contain "121.073".
        assertTrue(text(m, R.id.location).contains("121.073"));
    }

    @Test
    public void merchantPageLeftBeforeItsAnswersDoesNotCrash() throws Exception {
        Backend.held(() -> {
            ActivityController<MerchantDetailActivity> c = Robolectric.buildActivity(MerchantDetailActivity.class,
                    new Intent().putExtra("merchant_id", "71")).setup();
            ((TabLayout) c.get().findViewById(R.id.tabs)).getTabAt(1).select();
            return c.pause().stop().destroy();
        });
    }

    @Test
    public void servicesTabShownAgainListsEachItemOnce() throws Exception {
        // With the records seeded this way, the first page shows 10 services and one load-more
        // brings 11. Leaving the tab and coming back must go back to 10, not keep 11 or list items
        // twice.
        Backend.copies("appoints", "appoint_id", 0, 9);
        MerchantDetailActivity a = merchant("71");
        TabLayout tabs = a.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        RecyclerView services = list(a.getWindow().getDecorView(), R.id.goods_list, 10);
        ((SmartRefreshLayout) a.findViewById(R.id.smart_layout)).autoLoadMore();
        Backend.waitFor(() -> services.getAdapter().getItemCount() == 11);
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        // It first waits for the count to move off 11, then checks that it settled at exactly 10.
        Backend.waitFor(() -> services.getAdapter().getItemCount() != 11);
        assertEquals(10, services.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        // The shop list starts at 10 entries here. Backend.loadMoreFailingOnce is given the
        // refresh layout around the list, the list itself and the count 11.
        Backend.copies("shops", "shop_id", 0, 8);
        List<RecyclerView> l = new ArrayList<>();
        merchantList(l, 10);
        Backend.loadMoreFailingOnce((SmartRefreshLayout) l.get(0).getParent(), l.get(0), 11);
    }
}
