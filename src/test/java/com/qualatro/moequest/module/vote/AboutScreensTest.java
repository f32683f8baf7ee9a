/*
 * Walks the about screen opened from the home toolbar icon. The update row toasts, two rows open
 * ContactActivity with different titles and texts, and the privacy row opens WebActivity, which
 * loads the url extra it was given. It also checks that the showcase screen starts a market:
 * intent. Once Robolectric only starts activities that resolve, the showcase screen shows a toast
 * instead.
 */
package com.qualatro.moequest.module.vote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.qualatro.moequest.AppTestSupport;
import com.qualatro.moequest.module.user.ContactActivity;
import com.zd.chouqian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {

    /**
     * Clicks the row, asserts the intent targets type, then starts that class with the same intent
     * so its extras are what the app sent.
     */
    private static <T extends Activity> T openRow(Activity from, int row, Class<T> type) {
        from.findViewById(row).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppTestSupport.start(type, intent);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Goes through the home screen, so the about screen receives the intent the app itself builds.
     */
    private static ChouqianAboutActivity openAbout() {
        Intent intent = AppTestSupport.openFromHome(R.id.ivRightIv);
        return AppTestSupport.start(ChouqianAboutActivity.class, intent);
    }

    @Test
    public void aboutRowsShowTheirTextsAndUpdateIsCurrent() {
        ChouqianAboutActivity about = openAbout();
        about.findViewById(R.id.update_ll).performClick();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // bq_ll and about_ll open the same activity class; only the extras, seen here through the
        // title and the content, differ.
        ContactActivity contact = openRow(about, R.id.bq_ll, ContactActivity.class);
        assertEquals("吐槽", text(contact, R.id.tool_title_tv));
        assertEquals(contact.getString(R.string.user_contact_text), text(contact, R.id.content_tv));

        ContactActivity aboutText = openRow(about, R.id.about_ll, ContactActivity.class);
        assertEquals("关于", text(aboutText, R.id.tool_title_tv));
        assertEquals(aboutText.getString(R.string.user_about_text), text(aboutText, R.id.content_tv));
    }

    @Test
    public void privacyRowShowsThePageUnderItsTitle() {
        WebActivity web = openRow(openAbout(), R.id.zc_ll, WebActivity.class);
        assertEquals("隐私政策", text(web, R.id.tool_title_tv));
        // The WebView must have loaded exactly the url extra the screen received.
        assertEquals(web.getIntent().getStringExtra("url"),
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void showcaseOpensStorePageOrToastsWithoutStore() {
        CupsActivity cups = AppTestSupport.start(CupsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CupsActivity.class));
        // Before checkActivities is switched on, Robolectric records the start even though nothing
        // handles the address.
        cups.findViewById(R.id.install_tv2).performClick();
        assertEquals(Uri.parse("market://details?id=com.hdll.zaoan"),
                shadowOf(cups).getNextStartedActivity().getData());

        // No app on this device handles market: addresses.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities(true), starting an intent that nothing resolves throws
        // ActivityNotFoundException, and the screen must answer with this toast.
        cups.findViewById(R.id.install_tv1).performClick();
        assertEquals("抱歉，您可以到其他应用市场搜一下!", ShadowToast.getTextOfLatestToast());
    }
}
