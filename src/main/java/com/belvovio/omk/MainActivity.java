/*
 * Hosts four fragments behind a row of tab views and switches between them by hiding the current
 * one and showing or adding the chosen one. Startup depends on Hawk: when no "location" is stored,
 * the first tab appears only after the default city's id has been fetched and saved; otherwise tab
 * 0 shows at once. Shop categories are fetched in the background when "merchant_type" is missing.
 * The current index is the only state shared between showTab calls.
 */
package com.belvovio.omk;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvovio.omk.bean.LocalCityInfo;
import com.belvovio.omk.bean.MerchantTypeVo;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.ui.fragment.HomeFragment;
import com.belvovio.omk.ui.fragment.HouseKeepFragment;
import com.belvovio.omk.ui.fragment.MineFragment;
import com.belvovio.omk.ui.fragment.ShoppingCartFragment;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

/**
 * The launcher: bottom tabs 首页 / 家政 / 购物车 / 我的, shown and hidden so that each fragment's
 * onSupportVisible() fires. On a first start it stores the default city and the shop categories.
 */
public class MainActivity extends BaseActivity {

    /**
     * Indexed by tab child position, so the layout must have no more than four tab children.
     */
    private final Fragment[] fragments = new Fragment[4];
    private LinearLayout tabs;
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = findViewById(R.id.tabs);
        fragments[0] = new HomeFragment();
        fragments[1] = new HouseKeepFragment();
        fragments[2] = new ShoppingCartFragment();
        fragments[3] = new MineFragment();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Copied into a final local so each listener keeps its own index.
            final int index = i;
            tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        if (Hawk.get("merchant_type") == null) {
            loadMerchantType();
        }
        if (Hawk.get("location") == null) {
            // The first tab waits for this request; if it fails, only a toast appears and no tab
            // shows until the user taps one.
            loadDefaultCity();
        } else {
            showTab(0);
        }
    }

    private void loadDefaultCity() {
        final String cityName = getString(R.string.default_city);
        IHttpService.getInstance().getCityId(cityName, new HttpHandler() {
            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSONObject.parseObject(response);
                // A status other than "success" shows the data field as the message and stores
                // nothing, so the next launch tries again.
                if (!"success".equals(json.getString("status"))) {
                    ToastUtils.show(json.getString("data"));
                    return;
                }
                String cityId = json.getJSONObject("data").getString("city_id");
                // The city is stored both as one LocalCityInfo under "location" and as separate
                // name and id keys.
                Hawk.put("location", new LocalCityInfo(cityName, cityId));
                Hawk.put("city_name", cityName);
                Hawk.put("city_id", cityId);
                showTab(0);
            }

            @Override
            public void requestError(String error) {
                ToastUtils.show("网络连接失败");
            }
        });
    }

    private void loadMerchantType() {
        IHttpService.getInstance().getMerchantType(new HttpHandler() {
            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSONObject.parseObject(response);
                if ("success".equals(json.getString("status"))) {
                    Hawk.put("merchant_type", JSONObject.parseArray(json.getString("data"), MerchantTypeVo.class));
                }
            }

            @Override
            public void requestError(String error) {
            }
        });
    }

    private void showTab(int index) {
        // Tapping the tab that is already visible does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // Fragments are added on first use and afterwards only hidden or shown, so they keep their
        // state and receive onHiddenChanged, which BaseFragment turns into onSupportVisible.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.container, fragments[index]);
        }
        // commitNow applies the change synchronously, before the colours are updated and current
        // moves.
        transaction.commitNow();
        // Each tab child is cast to TextView; e.g. index 2 colours the third child color_FF8B10
        // and the rest color_777777.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.color_FF8B10 : R.color.color_777777));
        }
        current = index;
    }
}
