/*
 * Shows the user's account page: balance, points and prestige counters, an order-status menu, and
 * a set of entries that open other activities. Each time the fragment becomes visible, and on
 * every PayEvent from the bus, getUser fetches the user from IHttpService. A success reply fills
 * userInfo, stores it with Hawk and updates the header; any other status resets the counters and
 * clears userInfo. Every click handler reads userInfo and opens LoginActivity while it is null, so
 * entries only reach their target after a successful fetch. A scroll listener fades the toolbar
 * from transparent to opaque white over the first mHeight units of scroll offset.
 */
package com.belvovio.omk.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvovio.omk.BaseFragment;
import com.belvovio.omk.R;
import com.belvovio.omk.adapter.OrderMenuAdapter;
import com.belvovio.omk.bean.UserInfo;
import com.belvovio.omk.event.PayEvent;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.ui.CloudPurchaseActivity;
import com.belvovio.omk.ui.CouponActivity;
import com.belvovio.omk.ui.IntegralListDetailActivity;
import com.belvovio.omk.ui.LoginActivity;
import com.belvovio.omk.ui.OrderActivity;
import com.belvovio.omk.ui.RechargeActivity;
import com.belvovio.omk.ui.ScoreMallActivity;
import com.belvovio.omk.ui.SignActivity;
import com.belvovio.omk.ui.UserAccountActivity;
import com.belvovio.omk.ui.UserGiftActivity;
import com.belvovio.omk.ui.UserRecommendCodeActivity;
import com.belvovio.omk.ui.WeiWangListDetailActivity;
import com.belvovio.omk.util.SobotUtils;
import com.belvovio.omk.widget.ObservableScrollView;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment {
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.weiwang)
    TextView weiwang;
    @BindView(R.id.online)
    SuperTextView online;
    @BindView(R.id.coupon)
    SuperTextView coupon;
    @BindView(R.id.score_mall)
    SuperTextView scoreMall;
    @BindView(R.id.title)
    Toolbar title;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.header)
    CircleImageView header;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.order_menu)
    RecyclerView orderMenu;
    @BindView(R.id.all_order)
    SuperTextView allOrder;
    @BindView(R.id.coupon_1)
    SuperTextView coupon1;
    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;
    @BindView(R.id.observable_scrollview)
    ObservableScrollView observableScrollview;
    @BindView(R.id.account)
    SuperTextView account;
    @BindView(R.id.amount_recharge)
    SuperTextView amountRecharge;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.cloud_buy)
    SuperTextView cloudBuy;
    @BindView(R.id.user_recommend_code)
    SuperTextView userRecommendCode;
    @BindView(R.id.user_gift)
    SuperTextView userGift;
    /**
     * This is null until a fetch succeeds and again after a non-success reply; every click handler
     * uses it as its logged-in check.
     */
    private UserInfo userInfo;

    /**
     * This is the scroll offset at which the toolbar becomes fully opaque; below it, the
     * background alpha grows linearly with the offset.
     */
    private int mHeight = 400;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and reused when the view is created again; binding still
        // runs each time because onDestroyView unbinds.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ImmersionBar fits the toolbar to the status bar area of the activity.
        ImmersionBar.setTitleBar(getActivity(), title);
        // These are the same icons the scroll listener sets at offset 0 or less, so the initial
        // look matches the top-of-page state.
        message.setBackgroundResource(R.mipmap.ic_mine_message);
        setting.setBackgroundResource(R.mipmap.ic_mine_setting);
        // Six columns match the six entries returned by getMenus, so the whole menu sits in one
        // row.
        orderMenu.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        OrderMenuAdapter orderMenuAdapter = new OrderMenuAdapter(R.layout.item_order_status, getMenus());
        orderMenu.setAdapter(orderMenuAdapter);
        orderMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent pIntent;
                if (userInfo != null) {
                    pIntent = new Intent(getActivity(), OrderActivity.class);
                    // The clicked index, 0 to 5 in getMenus order, is passed on under "position".
                    pIntent.putExtra("position", position);
                } else {
                    pIntent = new Intent(getActivity(), LoginActivity.class);
                }
                startActivity(pIntent);
            }
        });
        observableScrollview.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // At or above the top, the transparent look returns: hidden title text and the
                // default icons.
                if (y <= 0) {
                    title.setBackgroundColor(Color.TRANSPARENT);
                    titleName.setTextColor(Color.TRANSPARENT);
                    message.setBackgroundResource(R.mipmap.ic_mine_message);
                    setting.setBackgroundResource(R.mipmap.ic_mine_setting);
                } else if (y > 0 && y < mHeight) { //滑动距离小于mHeight时，标题栏背景透明度渐变
                    // Example: y = 100 gives scale 0.25 and alpha 63.75, which the cast truncates
                    // to 63. Only the background changes in this range; the title text and icons
                    // keep whichever state was set last.
                    float scale = (float) y / mHeight;
                    float alpha = (255 * scale);
                    title.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    // From mHeight on, the toolbar is opaque white with black title text and grey
                    // icons.
                    title.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    titleName.setTextColor(Color.BLACK);
                    message.setBackgroundResource(R.mipmap.ic_mine_message_grey);
                    setting.setBackgroundResource(R.mipmap.ic_mine_setting_grey);
                }
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Fetching on every visibility refreshes the counters and the login state whenever the
        // page is shown.
        getUser();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A non-success status shows the logged-out state and clears userInfo, so clicks open login.
     */
    private void getUser() {
        IHttpService.getInstance().getUserInfo(new HttpHandler() {
            @Override
            public void requestSuccess(String responseInfo) {
                // Replies that arrive after the view is destroyed are dropped, since the bound
                // fields are already null then.
                if (getView() == null) {
                    return;
                }
                JSONObject userInfoJson = JSONObject.parseObject(responseInfo);
                if (userInfoJson.getString("status").equals("success")) {
                    userInfo = JSONObject.parseObject(userInfoJson.getString("data"), UserInfo.class);
                    // The parsed user is saved under the key "userInfo", so other code can read
                    // the last fetched user through Hawk.
                    Hawk.put("userInfo", userInfo);
                    GlideImageLoader.getInstance().displayHeaderImage(getActivity(), userInfo.getFace(), header);
                    // Each counter shows its number, a line break, then its label.
                    balance.setText(userInfo.getMoney() + "\n余额");
                    score.setText(userInfo.getIntegral() + "\n积分");
                    weiwang.setText(userInfo.getPrestige() + "\n威望");
                    name.setText(userInfo.getNickname());
                    titleName.setText(userInfo.getNickname());
                    // This removes the login click handler that an earlier non-success reply may
                    // have put on the name.
                    name.setOnClickListener(null);
                } else {
                    userInfo = null;
                    GlideImageLoader.getInstance().displayHeaderImage(getActivity(), "", header);
                    balance.setText("0\n余额");
                    score.setText("0\n积分");
                    weiwang.setText("0\n威望");
                    name.setText("未登录");
                    titleName.setText("未登录");
                    // The login link on the name is only added in the logged-out state.
                    name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent pIntent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(pIntent);
                        }
                    });
                }
            }

            @Override
            public void requestError(String errMsg) {
            }
        });
    }

    @BusReceiver
    public void onMainThread(PayEvent payEvent) {
        // Every PayEvent posted on the bus triggers the same user refresh as becoming visible.
        getUser();
    }

    private List<Pair<String, Integer>> getMenus() {
        // The order of the entries sets the position index that a menu click passes to
        // OrderActivity.
        List<Pair<String, Integer>> list = new ArrayList<>();

        list.add(new Pair<>("未付款", R.mipmap.ic_mine_order_menu_01));
        list.add(new Pair<>("已付款", R.mipmap.ic_mine_order_menu_02));
        list.add(new Pair<>("已派单", R.mipmap.ic_mine_order_menu_03));
        list.add(new Pair<>("退款中", R.mipmap.ic_mine_order_menu_04));
        list.add(new Pair<>("已退款", R.mipmap.ic_mine_order_menu_05));
        list.add(new Pair<>("已完成", R.mipmap.ic_mine_order_menu_06));

        return list;
    }

    @OnClick(R.id.all_order)
    public void onViewClicked() {
        Intent pIntent;
        if (userInfo != null) {
            // OrderActivity is opened without a "position" extra here, unlike the menu clicks.
            pIntent = new Intent(getActivity(), OrderActivity.class);
        } else {
            pIntent = new Intent(getActivity(), LoginActivity.class);
        }
        startActivity(pIntent);
    }

    @OnClick({R.id.user_recommend_code, R.id.user_gift, R.id.cloud_buy, R.id.sign,
            R.id.online, R.id.amount_recharge, R.id.account, R.id.coupon_1, R.id.coupon
            , R.id.score_mall, R.id.weiwang, R.id.score})
    public void onViewClicked(View view) {
        Intent pIntent;
        // Each of the twelve ids in the annotation has a case; every case except online picks
        // either its target or LoginActivity based on userInfo and starts it.
        switch (view.getId()) {
            case R.id.online:
                // Unlike the other entries, this one calls SobotUtils.startSobot instead of
                // starting an activity when a user is present.
                if (userInfo != null) {
                    SobotUtils.startSobot(getActivity());
                } else {
                    pIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(pIntent);
                }
                break;
            // Both coupon views lead to the same activity.
            case R.id.coupon_1:
            case R.id.coupon:
                pIntent = userInfo != null ? new Intent(getActivity(), CouponActivity.class) :
                        new Intent(getActivity(), LoginActivity.class);
                startActivity(pIntent);
                break;
            case R.id.score_mall:
                pIntent = userInfo != null ? new Intent(getActivity(), ScoreMallActivity.class) :
                        new Intent(getActivity(), LoginActivity.class);
                startActivity(pIntent);
                break;
            // The counters are clickable too: the prestige and points views open their detail list
            // activities.
            case R.id.weiwang:
                pIntent = userInfo != null ? new Intent(getActivity(), WeiWangListDetailActivity.class) :
                        new Intent(getActivity(), LoginActivity.class);
                startActivity(pIntent);
                break;
            case R.id.score:
                pIntent = userInfo != null ? new Intent(getActivity(), IntegralListDetailActivity.class) :
                        new Intent(getActivity(), LoginActivity.class);
                startActivity(pIntent);
                break;
            case R.id.account:
                pIntent = userInfo != null ? new Intent(getActivity(), UserAccountActivity.class) :
                        new Intent(getActivity(), LoginActivity.class);
                startActivity(pIntent);
                break;
            case R.id.amount_recharge:
                pIntent = userInfo != null ? new Intent(getActivity(), RechargeActivity.class) :
                        new Intent(getActivity(), LoginActivity.class);
                startActivity(pIntent);
                break;
            case R.id.sign:
                pIntent = userInfo != null ? new Intent(getActivity(), SignActivity.class) :
                        new Intent(getActivity(), LoginActivity.class);
                startActivity(pIntent);
                break;
            case R.id.cloud_buy:
                pIntent = userInfo != null ? new Intent(getActivity(), CloudPurchaseActivity.class) :
                        new Intent(getActivity(), LoginActivity.class);
                startActivity(pIntent);
                break;
            case R.id.user_recommend_code:
                pIntent = userInfo != null ? new Intent(getActivity(), UserRecommendCodeActivity.class) :
                        new Intent(getActivity(), LoginActivity.class);
                startActivity(pIntent);
                break;
            case R.id.user_gift:
                pIntent = userInfo != null ? new Intent(getActivity(), UserGiftActivity.class) :
                        new Intent(getActivity(), LoginActivity.class);
                startActivity(pIntent);
                break;
        }
    }

}
