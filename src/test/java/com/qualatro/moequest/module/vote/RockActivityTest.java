/*
 * Taps the rock screen's button and checks that the hand image runs a frame animation. After 2.3 s
 * of real time and a drained looper, the hand must show a still image whose resource entry name is
 * one of three results.
 */
package com.qualatro.moequest.module.vote;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.qualatro.moequest.AppTestSupport;
import com.zd.chouqian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RockActivityTest {

    @Test
    public void tapPlaysThenShowsAHand() throws Exception {
        RockActivity rock = AppTestSupport.start(RockActivity.class, AppTestSupport.openFromHome(R.id.chouqian_ll7));
        ImageView hand = rock.findViewById(R.id.rock_iv);
        rock.findViewById(R.id.rock_button).performClick();
        assertTrue(((AnimationDrawable) hand.getDrawable()).isRunning());
        Thread.sleep(2300);
        shadowOf(Looper.getMainLooper()).idle();
        int shown = shadowOf(hand.getDrawable()).getCreatedFromResId();
        // Matching the entry name rather than the id lets any of sbj1, sbj2 or sbj3 pass.
        assertTrue(rock.getResources().getResourceEntryName(shown).matches("sbj[1-3]"));
    }
}
