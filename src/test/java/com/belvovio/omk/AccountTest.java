/*
 * Robolectric tests of the account screens, run against the local backend server. Each test resets
 * the server and stores seeded user 1 as logged in. It then drives screens with the AuthTest
 * helpers, waits for the server's answers, and checks toasts, started activities and values kept
 * in Hawk or on the server.
 */
package com.belvovio.omk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.belvovio.omk.adapter.AddressAdapter;
import com.belvovio.omk.bean.UserInfo;
import com.belvovio.omk.http.HttpUtil;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.ui.AddressListActivity;
import com.belvovio.omk.ui.BindMobileActivity;
import com.belvovio.omk.ui.EditorAddressActivity;
import com.belvovio.omk.ui.LoginActivity;
import com.belvovio.omk.ui.ModifyNickNameActivity;
import com.belvovio.omk.ui.UserAccountActivity;
import com.belvovio.omk.ui.UserRecommendCodeActivity;
import com.belvovio.omk.ui.fragment.ModifyPassWordActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import static com.belvovio.omk.AuthTest.click;
import static com.belvovio.omk.AuthTest.call;
import static com.belvovio.omk.AuthTest.next;
import static com.belvovio.omk.AuthTest.sendCode;
import static com.belvovio.omk.AuthTest.toast;
import static com.belvovio.omk.AuthTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // The reset comes first, so the server's seed data and pending requests are fresh before
        // user 1 is stored as logged in.
        Backend.reset();
        Backend.login();
    }

    private static String row(Activity a, int id) {
        // The account screen shows its values as the right-hand text of SuperTextView rows.
        return ((SuperTextView) a.findViewById(id)).getRightString();
    }

    private static UserAccountActivity account(String mobileRow) {
        UserAccountActivity a = Robolectric.setupActivity(UserAccountActivity.class);
        // The screen fills its rows from a network answer, so the mobile row reading the expected
        // value shows the account has loaded. For a user without a mobile, this row reads a prompt
        // instead of a number.
        Backend.waitFor(() -> mobileRow.equals(row(a, R.id.bind_mobile)));
        return a;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void logOut() {
        // A UserInfo is stored first so the test can check that logging out removes it as well as
        // user_id.
        Hawk.put("userInfo", new UserInfo());
        UserAccountActivity a = Robolectric.setupActivity(UserAccountActivity.class);
        click(a, R.id.login_out);
        assertNull(Hawk.get("user_id"));
        assertNull(Hawk.get("userInfo"));
        // Logging out must start the login screen and finish the account screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void changeNickNameTakenOneRefused() {
        UserAccountActivity a = account("13800000000");
        ModifyNickNameActivity m = next(a, R.id.modify_nick_name, ModifyNickNameActivity.class);
        type(m, R.id.nick_name, "新昵称");
        click(m, R.id.check);
        Backend.waitFor(() -> text(m.getWindow().getDecorView(), R.id.status).equals("昵称可以使用"));
        // Changing the text after a successful check does not count as checked, so the submit that
        // follows is refused.
        type(m, R.id.nick_name, "已占用");
        click(m, R.id.submit);
        toast("当前状态不可修改昵称");
        // toast() compares only the latest toast. Without this reset, the next wait for the same
        // refusal text would pass at once on the old toast.
        ShadowToast.reset();
        click(m, R.id.check);
        Backend.waitFor(() -> text(m.getWindow().getDecorView(), R.id.status).equals("昵称已被占用，请修改昵称"));
        // A name the check reports as taken is refused on submit with the same message.
        click(m, R.id.submit);
        toast("当前状态不可修改昵称");
        type(m, R.id.nick_name, "新昵称");
        click(m, R.id.check);
        Backend.waitFor(() -> text(m.getWindow().getDecorView(), R.id.status).equals("昵称可以使用"));
        // Submit succeeds only after a fresh successful check of the current text. It then
        // finishes the screen and updates the nickname row on the account screen behind it.
        click(m, R.id.submit);
        toast("修改成功");
        assertTrue(m.isFinishing());
        assertEquals("新昵称", row(a, R.id.modify_nick_name));
    }

    @Test
    public void setPayPasswordWithCode() throws Exception {
        ModifyPassWordActivity m = next(account("13800000000"), R.id.modify_pay_pwd, ModifyPassWordActivity.class);
        // sendCode types the number, requests a code and waits for the send toast. It then types
        // the code the server stored for that number.
        sendCode(m, R.id.user_name, "13800000000");
        type(m, R.id.pay_pwd, "654321");
        click(m, R.id.next);
        toast("修改成功");
        assertTrue(m.isFinishing());
    }

    @Test
    public void bindMobile() throws Exception {
        // Logs in through authLogin as a user without a mobile, so the account screen offers
        // binding instead of showing a number.
        Hawk.put("user_id", call(h -> IHttpService.getInstance().authLogin("wx1", "t", "微信用户", "", h)).getString("user_id"));
        UserAccountActivity a = account("去绑定");
        BindMobileActivity b = next(a, R.id.bind_mobile, BindMobileActivity.class);
        sendCode(b, R.id.mobile, "13600000000");
        click(b, R.id.submit);
        toast("绑定成功");
        // After binding, the account screen's mobile row changes without reopening the screen.
        assertEquals("已绑定", row(a, R.id.bind_mobile));
    }

    private static RecyclerView list(ActivityController<AddressListActivity> c, String lastAddr) {
        // Pausing and resuming makes the list screen load its addresses again. The wait ends only
        // when the last row has the expected street, so a list from before an edit is not read.
        c.pause().resume();
        RecyclerView rv = c.get().findViewById(R.id.address_list);
        Backend.waitFor(() -> rv.getAdapter() != null
                && lastAddr.equals(((AddressAdapter) rv.getAdapter()).getData().get(rv.getAdapter().getItemCount() - 1).getAddr()));
        // Measuring and laying out gives the RecyclerView real bounds, so it binds view holders
        // that findViewHolderForAdapterPosition can return.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    @Test
    public void addAndEditAddress() {
        ActivityController<AddressListActivity> c = Robolectric.buildActivity(AddressListActivity.class).setup();
        // The seeded user starts with one address, whose street is checked as the last row.
        list(c, "人民中路1号");
        EditorAddressActivity e = next(c.get(), R.id.add_address, EditorAddressActivity.class);
        type(e, R.id.name, "李四");
        type(e, R.id.mobile, "13700000000");
        type(e, R.id.area_name, "江苏省南通市港闸区");
        type(e, R.id.address, "长江路2号");
        click(e, R.id.submit);
        toast("添加成功");
        // Position 1 is the address just added; its edit button starts the editor.
        list(c, "长江路2号").findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.editor).performClick();
        // The editor is built from the intent the list screen started, so it gets that intent's
        // extras.
        e = Robolectric.buildActivity(EditorAddressActivity.class, shadowOf(c.get()).getNextStartedActivity()).setup().get();
        type(e, R.id.address, "长江路8号");
        click(e, R.id.submit);
        toast("修改成功");
        RecyclerView rv = list(c, "长江路8号");
        assertEquals(2, rv.getAdapter().getItemCount());
        // Each row shows the area name followed by the street.
        assertEquals("江苏省南通市崇川区人民中路1号", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.address));
        assertEquals("江苏省南通市港闸区长江路8号", text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.address));
    }

    @Test
    public void addressPagesLoadAfterARefreshAndOnceOnReturn() throws Exception {
        // Ten copies of the first seeded address give eleven rows, more than the ten rows one load
        // shows.
        Backend.copies("addresses", "addr_id", 0, 10);
        ActivityController<AddressListActivity> c = Robolectric.buildActivity(AddressListActivity.class).setup();
        RecyclerView rv = c.get().findViewById(R.id.address_list);
        SmartRefreshLayout s = c.get().findViewById(R.id.smart_layout);
        // The refresh starts while the server holds its answers, so the load-more is requested
        // before the refresh has finished; autoLoadMore must still accept it.
        Backend.held(() -> s.autoRefresh());
        assertTrue(s.autoLoadMore());
        // Eleven rows means both pages arrived and neither was added twice.
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 11);
        c.pause().resume();
        // Returning to the screen must reload once. The wait ends on the first change away from
        // eleven, and the assert requires exactly the first page of ten, not that page added to
        // the old rows.
        Backend.waitFor(() -> rv.getAdapter().getItemCount() != 11);
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void uploadAvatar() throws Exception {
        UserAccountActivity a = account("13800000000");
        ShadowActivity s = shadowOf(a);
        // The header image row opens a dialog offering the camera or the album.
        click(a, R.id.modify_header_img);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowDialog.getLatestDialog().findViewById(R.id.take_pic).performClick();
        // Cancelling the camera result must leave the screen able to open the dialog again.
        s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        click(a, R.id.modify_header_img);
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/1")));
        // Picking an image starts a crop for result. Its EXTRA_OUTPUT names the file the crop
        // writes, so the test writes an 8x8 PNG there before returning OK.
        Intent crop = s.getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(output.getPath()));
        // Returning from the crop uploads that file, after which the server reports the uploaded
        // image's address as the user's face.
        s.receiveResult(crop, Activity.RESULT_OK, null);
        toast("上传成功");
        assertEquals("http://127.0.0.1:8089/img/upload1.png",
                call(IHttpService.getInstance()::getUserAccount).getJSONObject("data").getString("face"));
        // Port 1 refuses connections, so the same upload fails and the screen must show the
        // failure toast. The finally restores the app's base URL, which the later tests need.
        HttpUtil.getInstance().setBaseUrl("http://127.0.0.1:1/");
        try {
            s.receiveResult(crop, Activity.RESULT_OK, null);
            toast("上传失败");
        } finally {
            HttpUtil.getInstance().setBaseUrl(a.getString(R.string.base_url));
        }
    }

    @Test
    public void referralShowsQrOfUserLink() {
        // The seeded user's info is fetched from the server and stored in Hawk before the referral
        // screen opens.
        Hawk.put("userInfo", call(IHttpService.getInstance()::getUserInfo).getObject("data", UserInfo.class));
        UserRecommendCodeActivity a = Robolectric.setupActivity(UserRecommendCodeActivity.class);
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.recommend_id));
        Bitmap b = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.zxing_img)).getDrawable()).getBitmap();
        // Decoding the shown bitmap checks the QR content itself, not just that an image was set.
        assertEquals("http://www.shop.example/wap/passport/register.html?reid=1", qrText(b));
    }

    /** The text of the QR code in the bitmap, or null when none is found. */
    static String qrText(Bitmap b) {
        // Copies the pixels as ARGB ints row by row. RGBLuminanceSource turns them into luminance,
        // and HybridBinarizer thresholds them for the QR reader.
        int w = b.getWidth(), h = b.getHeight();
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
        } catch (ReaderException e) {
            // A bitmap with no readable code gives null, so the assert fails by comparing values
            // instead of throwing.
            return null;
        }
    }
}
