/*
 * Robolectric tests of registration, login and password reset against the local backend server,
 * reset before each test. The static helpers here drive screens by typing, clicking and following
 * started intents, and they wait on toasts and server answers. The other test classes import these
 * helpers.
 */
package com.belvovio.omk;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.bean.UserInfo;
import com.belvovio.omk.ui.FindPwdActivity;
import com.belvovio.omk.ui.LoginActivity;
import com.belvovio.omk.ui.RegisterActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs main-looper tasks due within 100ms, so work posted by the click runs before the
        // next step. This includes ButterKnife turning clicks back on.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    static void toast(String text) {
        // The wait compares against the latest toast only. A test expecting the same text twice
        // must reset ShadowToast in between.
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The code the stand-in "sent" by SMS to that number. */
    static String sms(String mobile) throws Exception {
        // The server object is kept in system properties and may come from another Robolectric
        // sandbox's class loader. Its smsCodes map is therefore read by reflection instead of
        // through its type.
        Object server = System.getProperties().get("omk.backend");
        Field f = server.getClass().getDeclaredField("smsCodes");
        f.setAccessible(true);
        return (String) ((Map<?, ?>) f.get(server)).get(mobile);
    }

    static void sendCode(Activity a, int mobileId, String mobile) throws Exception {
        type(a, mobileId, mobile);
        click(a, R.id.getCode);
        toast("发送成功");
        // The code field's id is phone_code on some screens and code on others; whichever is
        // present gets the code.
        type(a, a.findViewById(R.id.phone_code) != null ? R.id.phone_code : R.id.code, sms(mobile));
    }

    static JSONObject call(Consumer<HttpHandler> request) {
        // A one-element array lets the anonymous handler hand back the answer. Success and error
        // both store it, so the wait ends either way and an error body is parsed too.
        String[] out = new String[1];
        request.accept(new HttpHandler() {
            @Override
            public void requestSuccess(String s) {
                out[0] = s;
            }

            @Override
            public void requestError(String s) {
                out[0] = s;
            }
        });
        Backend.waitFor(() -> out[0] != null);
        return JSON.parseObject(out[0]);
    }

    static <T extends Activity> T next(Activity from, int id, Class<T> cls) {
        click(from, id);
        // The started intent is consumed and used to build the next screen with the same extras,
        // while the from activity stays alive behind it.
        return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static LoginActivity logIn(String mobile, String password) {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        type(a, R.id.user_name, mobile);
        type(a, R.id.pass_word, password);
        click(a, R.id.login);
        return a;
    }

    @Before
    public void setUp() {
        Backend.reset();
    }

    @Test
    public void registerThenLogIn() throws Exception {
        RegisterActivity r = next(Robolectric.setupActivity(LoginActivity.class), R.id.register, RegisterActivity.class);
        sendCode(r, R.id.user_name, "13700000000");
        type(r, R.id.pass_word, "abc123");
        click(r, R.id.submit);
        Backend.waitFor(r::isFinishing);
        // A successful login shows as the login screen finishing, after which user_id and userInfo
        // must be stored.
        Backend.waitFor(logIn("13700000000", "abc123")::isFinishing);
        assertEquals("3", Hawk.get("user_id"));
        assertEquals("13700000000", ((UserInfo) Hawk.get("userInfo")).getMobile());
    }

    @Test
    public void wrongPasswordShowsMessageAndStoresNothing() {
        LoginActivity a = logIn("13800000000", "000000");
        toast("账号或密码错误");
        // A refused login stores no user_id and keeps the login screen open.
        assertNull(Hawk.get("user_id"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void resetPasswordWithCodeThenLogIn() throws Exception {
        FindPwdActivity f = next(Robolectric.setupActivity(LoginActivity.class), R.id.forget_pwd, FindPwdActivity.class);
        sendCode(f, R.id.user_name, "13800000000");
        type(f, R.id.pass_word, "654321");
        click(f, R.id.get_pwd);
        toast("修改成功");
        Backend.waitFor(logIn("13800000000", "654321")::isFinishing);
        assertEquals("1", Hawk.get("user_id"));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        FindPwdActivity f = Robolectric.setupActivity(FindPwdActivity.class);
        sendCode(f, R.id.user_name, "13800000000");
        // Overwrites the code sendCode typed with a wrong one, so the refusal comes from the code
        // and not the number.
        type(f, R.id.phone_code, "000000");
        type(f, R.id.pass_word, "654321");
        click(f, R.id.get_pwd);
        toast("验证码错误");
        assertFalse(f.isFinishing());
    }
}
