/*
 * Robolectric tests for the home tab and the mine tab of MainActivity, with the backend reset
 * before each test. home() waits until the home list has rows, and mine() switches to tab index 3
 * and returns the MineFragment's view. The tests cover the content loaded from the backend,
 * reloading after a district is picked in CityActivity, and the logged out and logged in states of
 * the mine tab. Two tests run in Backend.held: one detaches and reattaches the home fragment, the
 * other destroys the activity, before the answers arrive.
 */
package com.belvovio.omk;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvovio.omk.bean.LocalCityInfo;
import com.belvovio.omk.ui.CityActivity;
import com.belvovio.omk.ui.LoginActivity;
import com.belvovio.omk.ui.MerchantDetailActivity;
import com.belvovio.omk.ui.fragment.MineFragment;
import com.orhanobut.hawk.Hawk;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.belvovio.omk.GoodsTest.list;
import static com.belvovio.omk.GoodsTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeMineTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    /**
     * Returns -1 while no adapter is set, so "not loaded yet" is kept apart from an empty list.
     */
    private static int count(MainActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static MainActivity home() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // findViewById is null until the home fragment's view exists, hence the null check before
        // counting.
        Backend.waitFor(() -> activity.findViewById(R.id.base_home_recycler) != null
                && count(activity, R.id.base_home_recycler) > 0);
        return activity;
    }

    @Test
    public void homeShowsBackendContentAndAMerchantOpensItsPage() {
        MainActivity activity = home();
        Banner banner = activity.findViewById(R.id.banner);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(5, count(activity, R.id.services));
        assertEquals(3, count(activity, R.id.goods_list));
        // The expected count is written as one extra row plus three entries; clicking position 1
        // must open a merchant page.
        assertEquals(1 + 3, count(activity, R.id.base_home_recycler));
        RecyclerView merchants = activity.findViewById(R.id.base_home_recycler);
        merchants.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pickingAnotherDistrictReloadsTheHomeTab() {
        MainActivity activity = home();
        activity.findViewById(R.id.location).performClick();
        // The intent that the location click started is used to build the picker, so the picker
        // returns to this activity.
        CityActivity city = Robolectric.buildActivity(CityActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Row 0 of the city list holds the current city's three districts; row 1 of them is
        // picked.
        View current = row(list(city.getWindow().getDecorView(), R.id.cp_city_recyclerview, 5), 0);
        row(list(current, R.id.area_list, 3), 1).performClick();
        // After the pick, the home list reloads to 1 + 1 rows and the location label shows the
        // district name.
        Backend.waitFor(() -> count(activity, R.id.base_home_recycler) == 1 + 1);
        assertEquals("港闸区", ((TextView) activity.findViewById(R.id.location)).getText().toString());
    }

    private static View mine(MainActivity activity) {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(3).performClick();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    @Test
    public void loggedOutMineTabShowsNotLoggedInAndARowOpensLogin() {
        MainActivity activity = home();
        View mine = mine(activity);
        TextView name = mine.findViewById(R.id.name);
        // The name is waited for rather than read at once.
        Backend.waitFor(() -> "未登录".contentEquals(name.getText()));
        // While logged out, the coupon row opens LoginActivity.
        mine.findViewById(R.id.coupon).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInMineTabShowsBalancePointsAndPrestige() {
        Backend.login();
        View mine = mine(home());
        TextView balance = mine.findViewById(R.id.balance);
        Backend.waitFor(() -> balance.getText().toString().startsWith("1000"));
        // The score and prestige fields show the value, a newline and then the label.
        assertEquals("500\n积分", ((TextView) mine.findViewById(R.id.score)).getText().toString());
        assertEquals("20\n威望", ((TextView) mine.findViewById(R.id.weiwang)).getText().toString());
    }

    @Test
    public void homeViewLeftBeforeItsAnswersAndMadeAgainLoadsWithOneSpacing() throws Exception {
        // setUp does not store a location, so these tests that rely on it put one in themselves.
        Hawk.put("location", new LocalCityInfo("南通", "1"));
        MainActivity activity = Backend.held(() -> {
            MainActivity a = Robolectric.setupActivity(MainActivity.class);
            FragmentManager fm = a.getSupportFragmentManager();
            // The container fragment is detached inside Backend.held and reattached outside it.
            // Its view is therefore built twice, and the services list must still end with exactly
            // one item decoration.
            fm.beginTransaction().detach(fm.findFragmentById(R.id.container)).commitNow();
            return a;
        });
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.beginTransaction().attach(fm.findFragmentById(R.id.container)).commitNow();
        Backend.waitFor(() -> count(activity, R.id.base_home_recycler) > 0);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.services)).getItemDecorationCount());
    }

    @Test
    public void mineTabLeftBeforeItsAnswerDoesNotCrash() throws Exception {
        Backend.login();
        Hawk.put("location", new LocalCityInfo("南通", "1"));
        Backend.held(() -> {
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
            mine(c.get());
            // The activity is taken through destroy while the mine tab is showing, and nothing may
            // throw.
            return c.pause().stop().destroy();
        });
    }
}
