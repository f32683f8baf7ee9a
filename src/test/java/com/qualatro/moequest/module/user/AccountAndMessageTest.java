/*
 * Runs the login, password-change, logout and message screens against a StubServer on a local
 * port, with RetrofitHelper's static base URL pointed at it before each test. submit fills fields,
 * clicks, then polls the main looper until a toast appears or the screen finishes, because the
 * server's answers arrive asynchronously. Login state lives in RetrofitHelper's static userid and
 * username and in preferences. restartApp checks that this state is read back by a fresh
 * Application.onCreate, and the server keeps the messages it received so the tests can inspect
 * their fields.
 */
package com.qualatro.moequest.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.qualatro.moequest.AppTestSupport;
import com.qualatro.moequest.network.RetrofitHelper;
import com.qualatro.moequest.utils.SPUtil;
import com.zd.chouqian.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

/** Runs the account and message screens against the stand-in server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndMessageTest {

    /**
     * A single application instance; calling its onCreate again stands in for a restart of the
     * app.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 is passed in, and the port actually used is read back through port().
        server = new StubServer(0);
        pointAtServer();
    }

    private void pointAtServer() {
        // The base URL is a static field. It is set again after every simulated restart, so
        // requests keep going to this server's port whatever onCreate assigns.
        RetrofitHelper.baseUrl = "http://127.0.0.1:" + server.port() + "/";
    }

    /** A new start of the app: it reads the user back from the preferences. */
    private void restartApp() {
        // Running onCreate again on the same Application is what reloads the user from
        // preferences, as the assertions after each restart show.
        app.onCreate();
        pointAtServer();
    }

    @After
    public void stopServer() {
        // server is null when refusedOrUnsentMessageShowsError has already stopped it, so it is
        // not stopped twice.
        if (server != null) {
            server.stop();
        }
    }

    /** Fills the two fields, taps the button and waits for the answer: a toast or the screen closing. */
    private static void submit(Activity a, int f1, String v1, int f2, String v2, int button) throws Exception {
        // A field id of 0 means no field, because the message screen has a single text box.
        if (f1 != 0) {
            ((EditText) a.findViewById(f1)).setText(v1);
        }
        if (f2 != 0) {
            ((EditText) a.findViewById(f2)).setText(v2);
        }
        // The toast count before the click is the baseline; any new toast ends the wait.
        int toasts = ShadowToast.shownToastCount();
        a.findViewById(button).performClick();
        // Waits at most 200 rounds of 50 ms, about 10 seconds. The sleep lets the network answer
        // arrive, and idling the main looper runs the callback that shows the toast or finishes
        // the screen. If neither happens the loop just ends and the caller's asserts fail.
        for (int i = 0; i < 200 && !a.isFinishing() && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The password row opens LoginActivity when logged out and ModifyPwdActivity when logged in.
     * The expected class is asserted before that screen is started with the row's own intent.
     */
    private <T extends Activity> T openPasswordRow(Class<T> expected) {
        SettingActivity settings = AppTestSupport.start(SettingActivity.class, new Intent(app, SettingActivity.class));
        settings.findViewById(R.id.modify_pwd_ll).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return AppTestSupport.start(expected, intent);
    }

    /**
     * Returns the same screen so a caller can check isFinishing right away.
     */
    private static LoginActivity logIn(LoginActivity login, String name, String password) throws Exception {
        submit(login, R.id.user_name_et, name, R.id.password_et, password, R.id.login_btn);
        return login;
    }

    @Test
    public void logInChangePasswordLogOut() throws Exception {
        SettingActivity settings = AppTestSupport.start(SettingActivity.class, new Intent(app, SettingActivity.class));
        // While logged out, the logout button on settings is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.submit_btn).getVisibility());

        assertTrue(logIn(openPasswordRow(LoginActivity.class), "amy", "pw1").isFinishing());
        String id = RetrofitHelper.userid;
        assertFalse(id.isEmpty());
        assertEquals("amy", RetrofitHelper.username);
        // The static id is cleared before the restart, so the equality check proves the id came
        // back from preferences and not from memory.
        RetrofitHelper.userid = "";
        restartApp();
        assertEquals(id, RetrofitHelper.userid);

        ModifyPwdActivity modify = openPasswordRow(ModifyPwdActivity.class);
        submit(modify, R.id.old_pwd_et, "pw1", R.id.new_pwd_et, "pw2", R.id.submit_btn);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing());

        settings = AppTestSupport.start(SettingActivity.class, new Intent(app, SettingActivity.class));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.submit_btn).getVisibility());
        // Logout clears both static fields and stores an empty id. Passing x as the default lets
        // the check tell an empty stored id apart from the default.
        settings.findViewById(R.id.submit_btn).performClick();
        assertEquals("", RetrofitHelper.userid);
        assertEquals("", RetrofitHelper.username);
        assertEquals("", SPUtil.get(app, "sp_user_id", "x"));
        restartApp();
        assertEquals("", RetrofitHelper.userid);
        assertEquals("", RetrofitHelper.username);
    }

    @Test
    public void wrongPasswordsAreRefused() throws Exception {
        Intent toLogin = new Intent(app, LoginActivity.class);
        // The first login, with the right password, sets the id. The second uses a wrong password
        // and must toast error_message, keep the screen open and leave the id unchanged.
        logIn(AppTestSupport.start(LoginActivity.class, toLogin), "bob", "right");
        String id = RetrofitHelper.userid;
        LoginActivity login = logIn(AppTestSupport.start(LoginActivity.class, toLogin), "bob", "wrong");
        assertEquals(app.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals(id, RetrofitHelper.userid);

        // Still logged in as bob, so the password row opens ModifyPwdActivity, and a wrong old
        // password is refused the same way.
        ModifyPwdActivity modify = openPasswordRow(ModifyPwdActivity.class);
        // Reset so the latest-toast check cannot pick up the earlier login toast.
        ShadowToast.reset();
        submit(modify, R.id.old_pwd_et, "wrong", R.id.new_pwd_et, "new", R.id.submit_btn);
        assertEquals(app.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
    }

    /**
     * A null otherId leaves the id extra out entirely, which is the no-recipient case.
     */
    private SendMessageActivity openMessage(String otherId) {
        Intent intent = new Intent(app, SendMessageActivity.class);
        if (otherId != null) {
            intent.putExtra("id", otherId);
        }
        return AppTestSupport.start(SendMessageActivity.class, intent);
    }

    @Test
    public void sendMessageReachesTheServer() throws Exception {
        RetrofitHelper.userid = "7";
        SendMessageActivity send = openMessage("42");
        // Empty text is refused with a toast during the click itself, so no submit wait is needed.
        send.findViewById(R.id.submit_btn).performClick();
        assertEquals("留言不能为空哦", ShadowToast.getTextOfLatestToast());

        // The text holds a space and an ampersand and must reach the server unchanged. The server
        // must also receive otherid from the extra and userid from RetrofitHelper.
        submit(send, R.id.feedback_et, "你好 & 再见", 0, null, R.id.submit_btn);
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isFinishing());
        Map<String, String> message = server.messages().get(0);
        assertEquals("你好 & 再见", message.get("content"));
        assertEquals("42", message.get("otherid"));
        assertEquals("7", message.get("userid"));
    }

    @Test
    public void refusedOrUnsentMessageShowsError() throws Exception {
        RetrofitHelper.userid = "7";
        SendMessageActivity noRecipient = openMessage(null);
        submit(noRecipient, R.id.feedback_et, "hi", 0, null, R.id.submit_btn);
        assertEquals(app.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
        // Without a recipient the screen shows the error toast and the server records nothing.
        assertTrue(server.messages().isEmpty());

        // With the server stopped the request cannot connect, and must still toast error_message
        // and keep the screen open. server is nulled so stopServer skips it.
        server.stop();
        server = null;
        ShadowToast.reset();
        SendMessageActivity send = openMessage("42");
        submit(send, R.id.feedback_et, "hi", 0, null, R.id.submit_btn);
        assertEquals(app.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());
    }
}
