/*
 * Checks the coin screen's toss animation. The up toss starts an AnimationSet whose first
 * animation produces a non-affine, perspective matrix, and once the toss settles the label and the
 * drawn face must agree. The rhombus toss replaces the set with one of five animations and, over
 * repeated tosses, must land on both faces. Time moves only by idling the main looper for set
 * spans.
 */
package com.qualatro.moequest.module.vote;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.qualatro.moequest.AppTestSupport;
import com.qualatro.moequest.widget.VoteView.TossImageView;
import com.zd.chouqian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CoinActivityTest {

    /**
     * Field initialisers run for each test, so every test gets its own coin screen opened from
     * home row 0.
     */
    private final CoinActivity coinScreen =
            AppTestSupport.start(CoinActivity.class, AppTestSupport.openFromHome(R.id.chouqian_ll0));
    private final TossImageView coin = coinScreen.findViewById(R.id.tiv);

    /**
     * The face is identified by the drawable resource the image was created from.
     */
    private int face() {
        return shadowOf(coin.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void upSpinsInDepthThenLabelAndFaceAgree() {
        coinScreen.findViewById(R.id.up).performClick();
        Animation spin = ((AnimationSet) coin.getAnimation()).getAnimations().get(0);
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        Transformation t = new Transformation();
        // The first animation is sampled 1000 ms after its start. A non-affine matrix means a
        // perspective, 3D-looking turn rather than a flat rotate or scale.
        spin.getTransformation(spin.getStartTime() + 1000, t);
        assertFalse(t.getMatrix().isAffine());

        // 3400 ms more, 4400 ms in all, is taken as enough for the toss to finish so the label and
        // face are final.
        ShadowLooper.idleMainLooper(3400, MILLISECONDS);
        String label = ((TextView) coinScreen.findViewById(R.id.result_tv)).getText().toString();
        assertEquals(label.equals("正面") ? R.drawable.coin_front : R.drawable.coin_back, face());
        assertEquals(true, label.equals("正面") || label.equals("背面"));
    }

    @Test
    public void rhombusDropsTheUpLegsAndLandsOnEitherFace() {
        coinScreen.findViewById(R.id.up).performClick();
        coinScreen.findViewById(R.id.rhombus).performClick();
        assertEquals(5, ((AnimationSet) coin.getAnimation()).getAnimations().size());
        Set<Integer> faces = new HashSet<>();
        // The loop stops as soon as both faces have been seen. Each pass idles 8100 ms so the toss
        // finishes before its face is read.
        for (int i = 0; i < 25 && faces.size() < 2; i++) {
            coinScreen.findViewById(R.id.rhombus).performClick();
            ShadowLooper.idleMainLooper(8100, MILLISECONDS);
            faces.add(face());
        }
        assertEquals(2, faces.size());
    }
}
