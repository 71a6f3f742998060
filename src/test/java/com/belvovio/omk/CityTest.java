/*
 * Robolectric tests for the city picker, run with the backend reset and Hawk preset to 南通 (id "1")
 * before each test. They use the list, row and texts helpers from GoodsTest to wait for a list's
 * rows, bind them and read their text. Picking a city or a district stores a LocalCityInfo under
 * "location" and finishes the activity. Reopening the screen shows the current city's districts in
 * row 0 and a history list in row 1. The side index test touches letter bands on the index bar and
 * checks how far the list has scrolled.
 */
package com.belvovio.omk;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvovio.omk.adapter.QueryCityAdapter;
import com.belvovio.omk.bean.LocalCityInfo;
import com.belvovio.omk.ui.CityActivity;
import com.belvovio.omk.widget.SideIndexBar;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import static com.belvovio.omk.GoodsTest.list;
import static com.belvovio.omk.GoodsTest.row;
import static com.belvovio.omk.GoodsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CityTest {

    @Before
    public void setUp() {
        Backend.reset();
        // The picker starts from this stored city; city_name and city_id are stored on their own
        // keys as well.
        Hawk.put("location", new LocalCityInfo("南通", "1"));
        Hawk.put("city_name", "南通");
        Hawk.put("city_id", "1");
    }

    /**
     * Each call sets up a new CityActivity and returns its city list once the adapter reports
     * exactly five items.
     */
    private static RecyclerView open() {
        CityActivity a = Robolectric.setupActivity(CityActivity.class);
        return list(a.getWindow().getDecorView(), R.id.cp_city_recyclerview, 5);
    }

    @Test
    public void pickCityThenDistrict() {
        RecyclerView cities = open();
        // texts puts a space after every TextView's text, hence the trailing space.
        assertEquals("上海 ", texts(row(cities, 4)));
        row(cities, 4).performClick();
        // The list's context is the activity, so this checks that choosing a city closes the
        // picker.
        assertTrue(((CityActivity) cities.getContext()).isFinishing());
        assertEquals("2", ((LocalCityInfo) Hawk.get("location")).getCity_id());
        // After the reopen, row 0 holds the district list of the city just picked and row 1 holds
        // the pick history.
        cities = open();
        RecyclerView history = row(cities, 1).findViewById(R.id.history_list);
        assertEquals("上海 ", texts(row(history, 1)));
        RecyclerView areas = row(cities, 0).findViewById(R.id.area_list);
        assertEquals("徐汇区 ", texts(row(areas, 1)));
        // A district pick stores the area id together with the city id.
        row(areas, 1).performClick();
        LocalCityInfo location = Hawk.get("location");
        assertEquals("2", location.getCity_id());
        assertEquals("22", location.getArea_id());
        assertTrue(((CityActivity) cities.getContext()).isFinishing());
        // Picking an entry that is already in the history must not grow it, so the count stays at
        // two.
        row(row(open(), 1).findViewById(R.id.history_list), 0).performClick();
        history = row(open(), 1).findViewById(R.id.history_list);
        assertEquals(2, history.getAdapter().getItemCount());
    }

    /**
     * The bar is split into 27 equal bands, '#' first and then A to Z, and y is the middle of the
     * band. For example, 'B' has index 2, so on a 270 px bar y = 270 * 2.5 / 27 = 25. The down and
     * up events are sent at the same point, and then the main looper is idled so work posted by
     * the touch runs before the caller asserts.
     */
    private static void touch(SideIndexBar bar, char letter) {
        float y = bar.getHeight() * ("#ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(letter) + 0.5f) / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    @Config(qualifiers = "w320dp-h320dp")
    public void sideIndexScrollsToALetter() {
        RecyclerView cities = open();
        SideIndexBar bar = ((CityActivity) cities.getContext()).findViewById(R.id.cp_side_index_bar);
        ShadowLooper.idleMainLooper();
        LinearLayoutManager lm = (LinearLayoutManager) cities.getLayoutManager();
        assertEquals(0, lm.findFirstVisibleItemPosition());
        touch(bar, 'B');
        // 'B' brings position 2, 北京, to the top, and '#' brings the list back to position 0.
        assertEquals(2, lm.findFirstVisibleItemPosition());
        assertEquals("北京 ", texts(lm.findViewByPosition(2)));
        touch(bar, '#');
        assertEquals(0, lm.findFirstVisibleItemPosition());
    }

    /**
     * With one empty entry and no keyword set, the row must still inflate and show empty text.
     */
    @Test
    public void queryListDrawsAnEmptyRowWithoutKeyword() {
        QueryCityAdapter<String> adapter = new QueryCityAdapter<>(RuntimeEnvironment.getApplication(),
                Collections.singletonList(""));
        View row = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("", ((TextView) row.findViewById(R.id.name)).getText().toString());
    }
}
