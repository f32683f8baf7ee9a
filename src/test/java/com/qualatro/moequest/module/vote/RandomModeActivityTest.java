/*
 * Drives the random-number screen under Robolectric. It opens the screen as if from the home row,
 * clicks its start/stop button and reads the label after real sleeps, each followed by draining
 * the main looper so that timer-posted updates appear. Settings change by starting the settings
 * screen from the captured intent, typing into its fields, then pausing and resuming the number
 * screen. The tests cover the default range, the count and repeat rules, the error toasts, and
 * that opening settings or destroying the screen ends the roll.
 */
package com.qualatro.moequest.module.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualatro.moequest.AppTestSupport;
import com.zd.chouqian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RandomModeActivityTest {

    /**
     * Each test instance gets its own controller; setup() runs create, start and resume, so every
     * test begins on a visible screen showing the initial label.
     */
    private final ActivityController<RandomModeActivity> screen = Robolectric.buildActivity(
            RandomModeActivity.class, AppTestSupport.openFromHome(R.id.chouqian_ll4)).setup();

    private String text() {
        return ((TextView) screen.get().findViewById(R.id.textView)).getText().toString();
    }

    /**
     * The sleep lets wall-clock time pass on the test thread, then the looper runs whatever became
     * due; tick(0) only drains pending work before reading the label.
     */
    private String tick(long ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idle();
        return text();
    }

    /** Opens the settings from the number screen's icon, types the values, then returns to it. */
    private RandomSettingActivity settings(String num, String min, String max) {
        // The click only records the intent for the settings screen, so the test takes that intent
        // and starts the screen by hand.
        screen.get().findViewById(R.id.settingIv).performClick();
        Intent intent = shadowOf(screen.get()).getNextStartedActivity();
        RandomSettingActivity set = AppTestSupport.start(RandomSettingActivity.class, intent);
        ((EditText) set.findViewById(R.id.num_value_et)).setText(num);
        ((EditText) set.findViewById(R.id.min_value_et)).setText(min);
        ((EditText) set.findViewById(R.id.max_value_et)).setText(max);
        // Pausing and resuming stands for returning from the settings screen; the tests rely on
        // the typed values taking effect at this point.
        screen.pause().resume();
        return set;
    }

    /**
     * Parses a shown list such as "[3, 7, 9]": the brackets are stripped and the rest is split on
     * ", ", giving {3, 7, 9}. Each value must lie in 1..10, and the set drops duplicates, so a set
     * smaller than the count shows a repeat.
     */
    private Set<Integer> numbers(String shown) {
        Set<Integer> set = new HashSet<>();
        for (String s : shown.replaceAll("[\\[\\]]", "").split(", ")) {
            int n = Integer.parseInt(s);
            assertTrue(shown, n >= 1 && n <= 10);
            set.add(n);
        }
        return set;
    }

    @Test
    public void defaultsRollOneNumberFrom1To100UntilStopped() throws Exception {
        assertEquals("准备", text());
        View button = screen.get().findViewById(R.id.button);
        button.performClick();
        // The button background resource tells rolling (the stop image) from idle (the start
        // image).
        assertEquals(R.drawable.stop_btn, shadowOf(button.getBackground()).getCreatedFromResId());
        String rolling = tick(200);
        int n = Integer.parseInt(rolling);
        assertTrue(rolling, n >= 1 && n <= 100);
        button.performClick();
        assertEquals(R.drawable.content_start_btn_on, shadowOf(button.getBackground()).getCreatedFromResId());
        String result = tick(0);
        n = Integer.parseInt(result);
        assertTrue(result, n >= 1 && n <= 100);
        // After stopping, the result must stay the same through another 200 ms, so the timer no
        // longer posts updates.
        assertEquals(result, tick(200));

        screen.get().findViewById(R.id.backIv).performClick();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void fiveNumbersFrom1To10DistinctUnlessRepeatsAllowed() throws Exception {
        // Count 1 hides the repeat row and count 5 shows it; the second settings screen is kept
        // because its checkbox is clicked later.
        RandomSettingActivity set = settings("1", "1", "10");
        View repeatRow = set.findViewById(R.id.repeat_ll);
        assertEquals(View.GONE, repeatRow.getVisibility());
        set = settings("5", "1", "10");
        repeatRow = set.findViewById(R.id.repeat_ll);
        assertEquals(View.VISIBLE, repeatRow.getVisibility());

        screen.get().findViewById(R.id.button).performClick();
        // With repeats off, each of the ten samples taken during the roll holds 5 distinct values.
        for (int i = 0; i < 10; i++) {
            assertEquals(5, numbers(tick(60)).size());
        }
        screen.get().findViewById(R.id.button).performClick();
        assertEquals(5, numbers(tick(0)).size());

        // Ticking the repeat checkbox and resuming again turns repeats on for the next roll.
        set.findViewById(R.id.repeat_cb).performClick();
        screen.pause().resume();
        screen.get().findViewById(R.id.button).performClick();
        boolean repeated = false;
        // Repeats come at random, so up to 40 samples are taken. Each sample must still list 5
        // values, and the loop ends at the first one with fewer than 5 distinct values.
        for (int i = 0; i < 40 && !repeated; i++) {
            String shown = tick(60);
            assertEquals(shown, 5, shown.split(", ").length);
            repeated = numbers(shown).size() < 5;
        }
        screen.get().findViewById(R.id.button).performClick();
        assertTrue(repeated);
    }

    @Test
    public void openingTheSettingsWhileRollingStopsTheRoll() throws Exception {
        View button = screen.get().findViewById(R.id.button);
        button.performClick();
        tick(100);
        // The settings icon is clicked while the numbers are still rolling.
        settings("1", "1", "10");
        assertEquals(R.drawable.content_start_btn_on, shadowOf(button.getBackground()).getCreatedFromResId());
        // The label goes back to the initial text and stays there through 200 ms more.
        assertEquals("准备", tick(200));
    }

    @Test
    public void closingTheScreenWhileRollingStopsTheTimer() throws Exception {
        TextView shown = screen.get().findViewById(R.id.textView);
        screen.get().findViewById(R.id.button).performClick();
        tick(100);
        // The screen is destroyed mid-roll. The label captured after draining must not change
        // after another 200 ms, so no timer keeps writing to it.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        String last = shown.getText().toString();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(last, shown.getText().toString());
    }

    @Test
    public void badRangeOrCountShowsErrorAndDoesNotRoll() throws Exception {
        // Each case holds count, min, max and the expected toast: equal min and max gives one
        // error, and 11 numbers from the ten values 1..10 gives the other.
        String[][] cases = {{"1", "5", "5", "最大或者最小值错误，请重新设置"},
                {"11", "1", "10", "随机数个数错误，请重新设置"}};
        for (String[] c : cases) {
            settings(c[0], c[1], c[2]);
            screen.get().findViewById(R.id.button).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // After the error toast the label must still show the initial text.
            assertEquals("准备", tick(120));
        }
    }
}
