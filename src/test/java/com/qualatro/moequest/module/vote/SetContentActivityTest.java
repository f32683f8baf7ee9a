/*
 * Exercises the lot-entry screen opened from two home rows: one draws a single lot in a dialog,
 * the other deals cards on a separate card screen, and each keeps its saved lists in its own
 * DBManager table. Lots are added through a dialog whose save button appends a numbered row, and
 * rows are edited or deleted through a second dialog. Pressing start stores the title and the lots
 * as one record. Started screens are launched by hand from their captured intents, and their
 * results are fed back with receiveResult, which is also how the records screens restore saved
 * lists.
 */
package com.qualatro.moequest.module.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualatro.moequest.AppTestSupport;
import com.qualatro.moequest.utils.DBManager;
import com.zd.chouqian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SetContentActivityTest {

    /**
     * The application context is used to query the tables directly, outside any screen.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static SetContentActivity open(int row) {
        return AppTestSupport.start(SetContentActivity.class, AppTestSupport.openFromHome(row));
    }

    /**
     * The latest dialog is the one this click just opened; the helper types the text and saves.
     */
    private static void add(SetContentActivity a, String text) {
        a.findViewById(R.id.set_content_add).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialog_creat_edit_text)).setText(text);
        d.findViewById(R.id.dialog_creat_save).performClick();
    }

    private static LinearLayout rows(SetContentActivity a) {
        return a.findViewById(R.id.set_content_items);
    }

    /**
     * Each row is a TextView that shows its number followed by its text.
     */
    private static String row(SetContentActivity a, int i) {
        return ((TextView) rows(a).getChildAt(i)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void writeThreeLotsEditSecondDeleteThird() {
        SetContentActivity a = open(R.id.chouqian_ll1);
        add(a, "苹果");
        // An empty lot is still added; its row shows the number and a trailing space, as checked
        // for row 1 below.
        add(a, "");
        // Opening the add dialog shows the next number in its title, and dismissing it adds no
        // row.
        a.findViewById(R.id.set_content_add).performClick();
        assertEquals("3号签儿", text(ShadowDialog.getLatestDialog(), R.id.dialog_creat_title));
        ShadowDialog.getLatestDialog().dismiss();
        add(a, "香蕉");
        assertEquals(3, rows(a).getChildCount());
        assertEquals("2号签儿 ", row(a, 1));

        // Clicking a row opens the edit dialog and shows a background view, which saving hides
        // again.
        rows(a).getChildAt(1).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        View back = a.findViewById(R.id.set_content_backgroud);
        assertEquals(View.VISIBLE, back.getVisibility());
        EditText field = edit.findViewById(R.id.dialog_edit_text);
        // Newlines typed into the edit field are dropped, so "梨\n子" ends up as "梨子".
        field.append("梨\n子");
        assertEquals("梨子", field.getText().toString());
        edit.findViewById(R.id.dialog_save).performClick();
        assertEquals(View.GONE, back.getVisibility());
        assertEquals("2号签儿 梨子", row(a, 1));

        // The edit dialog's cancel button deletes the row it was opened for, leaving two rows.
        rows(a).getChildAt(2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        assertEquals(2, rows(a).getChildCount());
        assertEquals("1号签儿 苹果", row(a, 0));
    }

    @Test
    public void drawLotsShowsOneLotAndStoresTheListOnce() {
        SetContentActivity a = open(R.id.chouqian_ll1);
        ((EditText) a.findViewById(R.id.set_content_title)).setText("午饭");
        add(a, "面");
        add(a, "饭");
        a.findViewById(R.id.set_content_start).performClick();
        // Start is clicked twice, yet the random-records table holds one entry afterwards.
        a.findViewById(R.id.set_content_start).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        String title = text(d, R.id.brand_dialog_title);
        // The drawn lot is random, so either number passes, but the text must be the lot with that
        // number.
        assertTrue(title, title.equals("1号签儿") || title.equals("2号签儿"));
        assertEquals(title.startsWith("1") ? "面" : "饭", text(d, R.id.brand_dialog_text));
        // A stored record is the title, '#', and the lots as a JSON array, for example
        // 午饭#["面","饭"].
        assertEquals(Collections.singletonList("午饭#[\"面\",\"饭\"]"), DBManager.queryAll(ctx, DBManager.randomrecords));
        assertEquals(0, DBManager.queryAll(ctx, DBManager.cardrecords).size());
    }

    @Test
    public void startWithNoLotOnlyToasts() {
        // In both modes, starting with no lots only shows a toast: no screen is started and
        // nothing is stored.
        for (int rowId : new int[]{R.id.chouqian_ll1, R.id.chouqian_ll2}) {
            SetContentActivity a = open(rowId);
            a.findViewById(R.id.set_content_start).performClick();
            assertEquals("请先添加签儿", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        assertEquals(0, DBManager.queryAll(ctx, DBManager.randomrecords).size());
        assertEquals(0, DBManager.queryAll(ctx, DBManager.cardrecords).size());
    }

    @Test
    public void flipCardsShowsShuffledCardsThatStayFaceUpAndBackClosesBoth() {
        SetContentActivity a = open(R.id.chouqian_ll2);
        for (String s : Arrays.asList("甲", "乙", "丙")) add(a, s);
        a.findViewById(R.id.set_content_start).performClick();
        Intent cards = shadowOf(a).getNextStartedActivity();
        assertEquals(CardActivity.class.getName(), cards.getComponent().getClassName());
        // The card intent carries the count and each lot under "card" plus its zero-based index,
        // so card2 is the third lot.
        assertEquals(3, cards.getIntExtra("count", 0));
        assertEquals("丙", cards.getStringExtra("card2"));
        assertEquals(1, DBManager.queryAll(ctx, DBManager.cardrecords).size());

        // The looper is drained after start so the grid lays out its three children.
        CardActivity c = AppTestSupport.start(CardActivity.class, cards);
        idle();
        GridView grid = c.findViewById(R.id.brand_gridview);
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++)
            assertEquals(View.VISIBLE, grid.getChildAt(i).findViewById(R.id.brand_item_back).getVisibility());
        grid.getChildAt(0).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        String title = text(d, R.id.brand_dialog_title);
        // Cards are shuffled, so the number in the title tells which lot this card holds: "2号签儿"
        // gives n = 2 and the extra card1.
        int n = Integer.parseInt(title.substring(0, 1));
        assertEquals(cards.getStringExtra("card" + (n - 1)), text(d, R.id.brand_dialog_text));
        d.findViewById(R.id.brand_dialog_cancel).performClick();
        idle();
        View card = grid.getChildAt(0);
        // After the dialog closes the card stays face up, with its back hidden and its number
        // label set to the dialog's title.
        assertEquals(View.GONE, card.findViewById(R.id.brand_item_back).getVisibility());
        assertEquals(title, ((TextView) card.findViewById(R.id.brand_item_num)).getText().toString());

        // The back arrow finishes the card screen with result code 1, and passing that result to
        // the lot screen finishes it too.
        c.findViewById(R.id.ivLeftIv).performClick();
        assertEquals(1, shadowOf(c).getResultCode());
        assertTrue(c.isFinishing());
        shadowOf(a).receiveResult(cards, 1, shadowOf(c).getResultIntent());
        assertTrue(a.isFinishing());
    }

    @Test
    public void cardScreenWithNoCountShowsAnEmptyGrid() {
        // Without a count extra the grid adapter has no items.
        CardActivity c = AppTestSupport.start(CardActivity.class, new Intent(ctx, CardActivity.class));
        assertEquals(0, ((GridView) c.findViewById(R.id.brand_gridview)).getAdapter().getCount());
    }

    /** Saves one list in the mode's table, opens the mode's records screen from the top bar. */
    private static <T extends android.app.Activity> T records(int rowId, Class<T> type, String title) {
        // Each call opens a fresh lot screen, so two calls store two records in the same table.
        SetContentActivity a = open(rowId);
        ((EditText) a.findViewById(R.id.set_content_title)).setText(title);
        add(a, "红");
        add(a, "蓝");
        a.findViewById(R.id.set_content_start).performClick();
        a.findViewById(R.id.ivRightTv).performClick();
        T r = AppTestSupport.start(type, shadowOf(a).getNextStartedActivity());
        idle();
        return r;
    }

    private static View recordRow(android.app.Activity r, int i) {
        // The row views come from the RecyclerView's laid-out holders, which exist once the looper
        // has been drained.
        return ((RecyclerView) r.findViewById(R.id.recordslist)).findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void recordsAreListedRestoredAndDeleted() {
        records(R.id.chouqian_ll1, RandomRecordsActivity.class, "一");
        RandomRecordsActivity r = records(R.id.chouqian_ll1, RandomRecordsActivity.class, "二");
        assertEquals(2, ((RecyclerView) r.findViewById(R.id.recordslist)).getAdapter().getItemCount());
        // A long press and a confirm delete the first row; only the record titled 二 remains, which
        // is then row 0.
        recordRow(r, 0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Collections.singletonList("二#[\"红\",\"蓝\"]"), DBManager.queryAll(ctx, DBManager.randomrecords));
        recordRow(r, 0).performClick();
        assertEquals(1, shadowOf(r).getResultCode());

        SetContentActivity a = open(R.id.chouqian_ll1);
        // The records screen's result is handed to a new lot screen, which refills its title and
        // rows from it.
        shadowOf(a).receiveResult(new Intent(a, RandomRecordsActivity.class), 1, shadowOf(r).getResultIntent());
        assertEquals("二", ((EditText) a.findViewById(R.id.set_content_title)).getText().toString());
        assertEquals("2号签儿 蓝", row(a, 1));

        CardRecordsActivity c = records(R.id.chouqian_ll2, CardRecordsActivity.class, "三");
        recordRow(c, 0).performClick();
        a = open(R.id.chouqian_ll2);
        // Card records answer with result code 2, and the restored list keeps both lots.
        shadowOf(a).receiveResult(new Intent(a, CardRecordsActivity.class), 2, shadowOf(c).getResultIntent());
        assertEquals("三", ((EditText) a.findViewById(R.id.set_content_title)).getText().toString());
        assertEquals(2, rows(a).getChildCount());

        c = records(R.id.chouqian_ll2, CardRecordsActivity.class, "四");
        // The top-bar button asks to clear all records; confirming empties both the card table and
        // the list.
        c.findViewById(R.id.ivRightTv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, DBManager.queryAll(ctx, DBManager.cardrecords).size());
        assertEquals(0, ((RecyclerView) c.findViewById(R.id.recordslist)).getAdapter().getItemCount());
    }
}
