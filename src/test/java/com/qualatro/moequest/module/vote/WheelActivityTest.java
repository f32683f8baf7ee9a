/*
 * Tests the wheel screen and its LuckPanLayout. The labels live in DBManager's wheel table, which
 * the first open seeds with six defaults, and the pan draws one sector per label. drawn() renders
 * the pan into a Canvas subclass that counts arcs and collects texts, so what is drawn is checked
 * without pixels. Entries change through three alert dialogs (add one, edit all lines, clear all)
 * that write the table, and through a comma list that only redraws. Spins run by idling the main
 * looper for a set time, and the stop angle is checked against the sector reported to the end
 * listener.
 */
package com.qualatro.moequest.module.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.qualatro.moequest.AppTestSupport;
import com.qualatro.moequest.utils.DBManager;
import com.qualatro.moequest.view.LuckPanLayout;
import com.zd.chouqian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WheelActivityTest {

    /**
     * The spaces inside some defaults are part of the stored text.
     */
    private static final List<String> DEFAULTS = Arrays.asList("看电影", "玩游戏", "睡 觉", "聚 餐", "旅 游", "其 他");

    private static WheelActivity open() {
        return AppTestSupport.start(WheelActivity.class, AppTestSupport.openFromHome(R.id.chouqian_ll3));
    }

    private static List<String> stored() {
        return DBManager.queryAll(RuntimeEnvironment.getApplication(), DBManager.wheellist);
    }

    /** The labels the pan draws, in sector order; checks that it draws one sector per label. */
    private static List<String> drawn(Activity a) {
        final List<String> texts = new ArrayList<>();
        // A one-element array lets the anonymous Canvas raise the count from inside.
        final int[] arcs = {0};
        // The bitmap only backs the canvas; the overridden methods record the calls instead of
        // painting.
        a.findViewById(R.id.rotatePan).draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
                arcs[0]++;
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        // Each label must come with exactly one arc.
        assertEquals(texts.size(), arcs[0]);
        return texts;
    }

    private static AlertDialog dialog(Activity a, int button) {
        a.findViewById(button).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The looper is drained so that any work posted by the click has run before the assertions.
     */
    private static void confirm(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sure(Activity a, String text) {
        ((EditText) a.findViewById(R.id.content_et)).setText(text);
        a.findViewById(R.id.sure_btn).performClick();
    }

    /** Sector i covers [i, i+1) * 360/num degrees clockwise from the pan's top; the pointer is at the top. */
    private static float pointerAngle(View pan) {
        // Turning the pan clockwise by r degrees puts its angle -r under the pointer. The double
        // modulo keeps the result in [0, 360) for any sign: a rotation of 370 gives ((-370 % 360)
        // + 360) % 360 = (-10 + 360) % 360 = 350.
        return ((-pan.getRotation() % 360) + 360) % 360;
    }

    @Test
    public void firstOpenStoresTheDefaultsAndASecondOpenReadsThem() {
        // The second open reads the stored list and must not add the defaults again.
        assertEquals(DEFAULTS, drawn(open()));
        assertEquals(DEFAULTS, stored());
        assertEquals(DEFAULTS, drawn(open()));
        assertEquals(DEFAULTS, stored());
    }

    @Test
    public void addOneEntryStoresAndDrawsIt() {
        WheelActivity a = open();
        AlertDialog d = dialog(a, R.id.add_btn);
        ((EditText) d.findViewById(R.id.editText1)).setText("跑 步");
        confirm(d);
        List<String> expected = new ArrayList<>(DEFAULTS);
        expected.add("跑 步");
        assertEquals(expected, stored());
        assertEquals(expected, drawn(a));

        // Confirming an empty add dialog only shows a toast, and the table keeps its seven
        // entries.
        confirm(dialog(a, R.id.add_btn));
        assertEquals("文本为空，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(expected, stored());
    }

    @Test
    public void addManyEditsTheStoredListLineByLine() {
        WheelActivity a = open();
        AlertDialog d = dialog(a, R.id.add_more_btn);
        EditText editor = d.findViewById(R.id.multi_editext);
        // The multi-line dialog starts with the stored entries one per line, and saving replaces
        // the table with the edited lines.
        assertEquals(String.join("\n", DEFAULTS), editor.getText().toString());
        editor.setText("X\nY");
        confirm(d);
        assertEquals(Arrays.asList("X", "Y"), stored());
        assertEquals(Arrays.asList("X", "Y"), drawn(a));
    }

    @Test
    public void commaListIsDrawnButNotStored() {
        WheelActivity a = open();
        // ASCII and full-width commas both split into three labels, which are drawn but not
        // written to the table.
        for (String input : new String[]{"A,B,C", "A，B，C"}) {
            sure(a, input);
            assertEquals("保存成功，转起来看下效果", ShadowToast.getTextOfLatestToast());
            assertEquals(Arrays.asList("A", "B", "C"), drawn(a));
        }
        assertEquals(DEFAULTS, stored());
    }

    @Test
    public void badCommaListsAreRefused() {
        WheelActivity a = open();
        // Mixed comma kinds, a single item with no comma, and empty text each get their own toast
        // and leave the drawn defaults unchanged.
        sure(a, "A,B，C");
        assertEquals("请检查逗号只能用一种，中文逗号或者英文逗号", ShadowToast.getTextOfLatestToast());
        sure(a, "ABC");
        assertEquals("转盘名单有误，请注意检查", ShadowToast.getTextOfLatestToast());
        sure(a, "");
        assertEquals("转盘名单不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(DEFAULTS, drawn(a));
    }

    @Test
    public void clearAllEmptiesTheTableAndBlocksTheSpin() {
        WheelActivity a = open();
        // After clearing, nothing is drawn and the go button refuses with the empty-list toast.
        confirm(dialog(a, R.id.clear_all_btn));
        assertEquals(Collections.emptyList(), stored());
        assertEquals(Collections.emptyList(), drawn(a));
        a.findViewById(R.id.go).performClick();
        assertEquals("转盘名单不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spinStopsWithTheReportedSectorUnderThePointer() {
        WheelActivity a = open();
        final List<Integer> ends = new ArrayList<>();
        ((LuckPanLayout) a.findViewById(R.id.luckpan_layout)).setAnimationEndListener(ends::add);
        View pan = a.findViewById(R.id.rotatePan);
        for (int spin = 1; spin <= 3; spin++) {
            a.findViewById(R.id.go).performClick();
            a.findViewById(R.id.go).performClick(); // ignored while turning
            ShadowLooper.idleMainLooper(4200, TimeUnit.MILLISECONDS);
            // Each spin yields exactly one end report.
            assertEquals(spin, ends.size());
            // After every spin the rotation is past five full turns.
            assertTrue(pan.getRotation() > 5 * 360);
            // With six labels each sector spans 60 degrees, so the angle under the pointer divided
            // by 60 is the sector index; 130 degrees gives sector 2.
            assertEquals((int) (pointerAngle(pan) / 60), (int) ends.get(spin - 1));
        }
    }

    @Test
    public void rotateStopsEachAskedSectorCentredUnderThePointer() {
        WheelActivity a = open();
        // Seven labels give sectors of 360/7, about 51.43 degrees.
        sure(a, "A,B,C,D,E,F,G");
        final List<Integer> ends = new ArrayList<>();
        LuckPanLayout layout = a.findViewById(R.id.luckpan_layout);
        layout.setAnimationEndListener(ends::add);
        View pan = a.findViewById(R.id.rotatePan);
        for (int pos = 6; pos >= 0; pos--) {
            // rotate(pos, 0) asks to stop on sector pos; positions run from 6 down to 0.
            layout.rotate(pos, 0);
            ShadowLooper.idleMainLooper(4100, TimeUnit.MILLISECONDS);
            assertEquals(pos, (int) ends.get(ends.size() - 1));
            // The pointer must sit at the middle of the sector: for pos 3 that is 3.5 * 360/7 =
            // 180 degrees, within 0.01.
            assertEquals((pos + 0.5f) * 360f / 7, pointerAngle(pan), 0.01f);
        }
    }
}
