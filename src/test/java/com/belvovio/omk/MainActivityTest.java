/*
 * Robolectric tests for MainActivity startup and for HTTP failure handling. The first test checks
 * the tab labels and waits until startup has stored a default location and the merchant types in
 * Hawk. The second test points the shared HttpUtil at a port that refuses the connection and
 * checks that the handler's requestError callback is the one called.
 */
package com.belvovio.omk;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvovio.omk.bean.LocalCityInfo;
import com.belvovio.omk.bean.MerchantTypeVo;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.HttpUtil;
import com.belvovio.omk.http.IHttpService;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    @Test
    public void firstStartStoresDefaultCityAndShowsTabs() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        LinearLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("首页", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("我的", ((TextView) tabs.getChildAt(3)).getText().toString());
        // Both keys are filled in after the requests answer, so the test waits for them instead of
        // reading at once.
        Backend.waitFor(() -> Hawk.get("location") != null && Hawk.get("merchant_type") != null);
        LocalCityInfo location = Hawk.get("location");
        assertEquals("南通", location.getCityName());
        // The separately stored city_id must match the id inside the stored location.
        assertEquals(Hawk.get("city_id"), location.getCity_id());
        List<MerchantTypeVo> types = Hawk.get("merchant_type");
        assertFalse(types.isEmpty());
        assertNotNull(types.get(0).getCat());
    }

    @Test
    public void refusedConnectionGoesToRequestError() {
        Robolectric.setupActivity(MainActivity.class);
        // Port 9 on the loopback address is expected to refuse the connection.
        HttpUtil.getInstance().setBaseUrl("http://127.0.0.1:9/");
        // A one-element array lets the anonymous handler record its result from inside the
        // callback.
        final String[] error = new String[1];
        try {
            IHttpService.getInstance().getMerchantType(new HttpHandler() {
                @Override
                public void requestSuccess(String response) {
                    error[0] = "success: " + response;
                }

                @Override
                public void requestError(String message) {
                    error[0] = "error";
                }
            });
            Backend.waitFor(() -> error[0] != null);
        } finally {
            // The shared HttpUtil instance is pointed back at port 8089 even if the wait fails.
            HttpUtil.getInstance().setBaseUrl("http://127.0.0.1:8089/");
        }
        assertEquals("error", error[0]);
    }
}
