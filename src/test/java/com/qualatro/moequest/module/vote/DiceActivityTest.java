/*
 * Exercises the dice screen opened from home row 6. The setting screen stores a dice count, and
 * after a pause and resume the dice screen shows that many of its six images. A roll disables the
 * button until it ends and leaves each shown die on a drawable named dice1 to dice6. A stored
 * count of 7 still shows six dice, and a roll is then refused with a toast.
 */
package com.qualatro.moequest.module.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.qualatro.moequest.AppTestSupport;
import com.qualatro.moequest.utils.SPUtil;
import com.zd.chouqian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiceActivityTest {

    /**
     * The six dice image ids in order; shownDice counts how many of them are visible.
     */
    private static final int[] DICE = {R.id.dice_iv0, R.id.dice_iv1, R.id.dice_iv2,
            R.id.dice_iv3, R.id.dice_iv4, R.id.dice_iv5};

    /**
     * The controller is kept so tests can pause and resume the same screen and make it reload the
     * setting.
     */
    private final ActivityController<DiceActivity> controller = Robolectric.buildActivity(
            DiceActivity.class, AppTestSupport.openFromHome(R.id.chouqian_ll6)).setup();
    private final DiceActivity dice = controller.get();

    private int shownDice() {
        int n = 0;
        for (int id : DICE) {
            n += dice.findViewById(id).isShown() ? 1 : 0;
        }
        return n;
    }

    @Test
    public void threeDiceSetInSettingsRollToFaces() throws Exception {
        dice.findViewById(R.id.ivRightTv).performClick();
        DiceSettingActivity setting = AppTestSupport.start(DiceSettingActivity.class,
                shadowOf(dice).getNextStartedActivity());
        ((EditText) setting.findViewById(R.id.dicenum_value_et)).setText("3");
        // Leaving through the back icon finishes the setting screen, and the count typed there is
        // what the dice screen shows afterwards.
        setting.findViewById(R.id.ivLeftIv).performClick();
        assertTrue(setting.isFinishing());
        // Pause then resume makes the dice screen read the stored count again.
        controller.pause().resume();
        assertEquals(3, shownDice());

        dice.findViewById(R.id.dice_button).performClick();
        assertFalse(dice.findViewById(R.id.dice_button).isClickable());
        // The roll is waited out in real time: 2300 ms, then an idle of the main looper runs
        // whatever the roll has posted.
        Thread.sleep(2300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dice.findViewById(R.id.dice_button).isClickable());
        for (int i = 0; i < 3; i++) {
            int face = shadowOf(((ImageView) dice.findViewById(DICE[i])).getDrawable()).getCreatedFromResId();
            // The entry name must match dice1 to dice6, so a die still on another drawable fails
            // here.
            assertTrue(dice.getResources().getResourceEntryName(face).matches("dice[1-6]"));
        }
    }

    @Test
    public void countShowsThatManyDiceAndSevenIsRefused() {
        for (int n = 1; n <= 7; n++) {
            // Counts are written straight to preferences under the key DiceSettingActivity uses. A
            // count of 7 still shows six dice, since only six views exist.
            SPUtil.put(dice, DiceSettingActivity.RANDOM_DICENUM_VALUE, n);
            controller.pause().resume();
            assertEquals(Math.min(n, 6), shownDice());
        }
        // With 7 stored, a roll toasts, leaves the button clickable and never puts an
        // AnimationDrawable on the first die.
        dice.findViewById(R.id.dice_button).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("骰子个数最多为6个"));
        assertTrue(dice.findViewById(R.id.dice_button).isClickable());
        assertFalse(((ImageView) dice.findViewById(R.id.dice_iv0)).getDrawable() instanceof AnimationDrawable);
    }
}
