/*
 * Drives the grouping feature. Home row 5 opens GroupActivity, its right button opens
 * GroupSettingActivity, and text typed there reaches the groups screen on pause and resume. A
 * first press of the main button cycles names and a second splits them into groups shown in a
 * RecyclerView; a finished split saves a record in DBManager. The records screen, opened from
 * settings, returns a record's title and names as an activity result and deletes rows after
 * confirmed long presses. The group, settings and asked fields hold one test's screens so the
 * helpers can chain.
 */
package com.qualatro.moequest.module.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualatro.moequest.AppTestSupport;
import com.qualatro.moequest.utils.DBManager;
import com.zd.chouqian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupActivityTest {

    /**
     * The seven names setWeekend types, already sorted, so a sorted copy of any split can be
     * compared with it.
     */
    private static final List<String> SEVEN = Arrays.asList("a", "b", "c", "d", "e", "f", "g");

    private ActivityController<GroupActivity> group;
    private GroupSettingActivity settings;
    /**
     * The intent that started the records screen, needed to hand that screen's result back to
     * settings.
     */
    private Intent asked;

    /** Home row 5 opens the groups screen, whose 设置 opens the settings screen. */
    private GroupActivity open() {
        group = Robolectric.buildActivity(GroupActivity.class, AppTestSupport.openFromHome(R.id.chouqian_ll5)).setup();
        group.get().findViewById(R.id.ivRightTv).performClick();
        settings = AppTestSupport.start(GroupSettingActivity.class, shadowOf(group.get()).getNextStartedActivity());
        return group.get();
    }

    /** Types the settings, then goes back to the groups screen. */
    private GroupActivity set(String title, String num, String names) {
        type(settings, R.id.group_title_et, title);
        type(settings, R.id.group_num_et, num);
        type(settings, R.id.group_names_et, names);
        // The settings screen stays open; the typed text reaches GroupActivity only through this
        // pause and resume.
        group.pause().resume();
        return group.get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The list is measured and laid out by hand at 1080 by 1920, so the adapter's rows exist as
     * children before they are read or clicked.
     */
    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * One text per laid-out row, so only rows that fit in 1920 pixels are returned.
     */
    private static List<String> rows(Activity a, int listId, int textId) {
        RecyclerView rv = laidOut(a, listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static void press(Activity a) {
        a.findViewById(R.id.button).performClick();
    }

    private GroupActivity setWeekend() {
        open();
        return set("周末", "3", "a\nb\nc\nd\ne\nf\ng");
    }

    @Test
    public void settingsShowOnTheTitleLine() {
        GroupActivity g = setWeekend();
        // The title line is the title, then groups over names, then the names list: 3 groups and 7
        // names give 周末(3/7):[a, b, c, d, e, f, g].
        assertEquals("周末(3/7):[a, b, c, d, e, f, g]", text(g, R.id.grouptitle));
        assertEquals(View.VISIBLE, g.findViewById(R.id.grouptitle).getVisibility());
    }

    @Test
    public void startRollsAndStopShowsGroupsRecordedOnce() throws Exception {
        GroupActivity g = setWeekend();
        for (int round = 0; round < 2; round++) {
            press(g);
            // The short sleep and idle let the rolling display show one of the names.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(SEVEN.contains(text(g, R.id.textView)));
            press(g);
            assertEquals(View.VISIBLE, g.findViewById(R.id.grouplist).getVisibility());
            List<String> members = rows(g, R.id.grouplist, R.id.group_members_tv);
            List<Integer> sizes = new ArrayList<>();
            List<String> all = new ArrayList<>();
            for (String m : members) {
                // Each member text is a bracketed list such as [a, b, c]; dropping the brackets
                // and splitting on a comma and space gives the names.
                List<String> names = Arrays.asList(m.substring(1, m.length() - 1).split(", "));
                sizes.add(names.size());
                all.addAll(names);
            }
            // Seven names in three groups give sizes 3, 2 and 2: the one name left over goes to
            // the first group.
            assertEquals(Arrays.asList(3, 2, 2), sizes);
            Collections.sort(all);
            assertEquals(SEVEN, all);
            assertEquals(Arrays.asList("组 1:", "组 2:", "组 3:"), rows(g, R.id.grouplist, R.id.group_label_tv));
        }
        // Two rounds with the same title and names leave a single record, stored as the title, a
        // hash sign and a JSON array of the names.
        assertEquals(Collections.singletonList("周末#[\"a\",\"b\",\"c\",\"d\",\"e\",\"f\",\"g\"]"),
                DBManager.queryAll(g, DBManager.grouprecords));
    }

    private GroupRecordsActivity openRecords() {
        settings.findViewById(R.id.ivRightTv).performClick();
        asked = shadowOf(settings).getNextStartedActivity();
        return AppTestSupport.start(GroupRecordsActivity.class, asked);
    }

    @Test
    public void tappedRecordRestoresTitleAndNames() throws Exception {
        GroupActivity g = setWeekend();
        press(g);
        press(g);
        set("other", "2", "p\nq");
        GroupRecordsActivity records = openRecords();
        assertEquals(Collections.singletonList("周末"), rows(records, R.id.recordslist, R.id.record_title_tv));
        laidOut(records, R.id.recordslist).getChildAt(0).performClick();
        assertTrue(records.isFinishing());
        // The records screen's result is handed to settings by hand, against the intent that
        // started it.
        shadowOf(settings).receiveResult(asked, shadowOf(records).getResultCode(), shadowOf(records).getResultIntent());
        assertEquals("周末", text(settings, R.id.group_title_et));
        group.pause().resume();
        // The count stays 2 from set("other", "2", ...), while the names come from the record: 2
        // groups, 7 names.
        assertEquals("周末(2/7):[a, b, c, d, e, f, g]", text(g, R.id.grouptitle));
    }

    @Test
    public void confirmedLongPressesDeleteTheChosenRows() {
        Activity app = open();
        for (String t : new String[]{"A", "B", "C", "D"}) {
            // Records are title#JSON strings inserted straight into the table.
            DBManager.insert(app, t + "#[\"x\"]", DBManager.grouprecords);
        }
        GroupRecordsActivity records = openRecords();
        for (int i = 0; i < 2; i++) {
            // Row 1 is deleted twice. From A B C D, B goes first, then C moves up to row 1 and
            // goes, leaving A and D.
            laidOut(records, R.id.recordslist).getChildAt(1).performLongClick();
            // The positive button confirms the deletion, and the idle runs any update the list has
            // posted.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("A", "D"), rows(records, R.id.recordslist, R.id.record_title_tv));
        assertEquals(Arrays.asList("A#[\"x\"]", "D#[\"x\"]"), DBManager.queryAll(app, DBManager.grouprecords));
    }

    @Test
    public void badSettingsToastAndDoNotRoll() {
        GroupActivity g = open();
        // Each case pairs a group count and a names text with the tip expected: 2 groups with no
        // names, 1 group for three names, and 4 groups for three names once blank lines are
        // dropped.
        String[][] cases = {{"2", ""}, {"1", "a\nb\nc"}, {"4", "a\nb\n\nc\n"}};
        int[] tips = {R.string.grouptips0, R.string.grouptips1, R.string.grouptips2};
        for (int i = 0; i < cases.length; i++) {
            set("t", cases[i][0], cases[i][1]);
            press(g);
            assertEquals(g.getString(tips[i]), ShadowToast.getTextOfLatestToast());
            // A refused press leaves the ready text in place and the group list hidden.
            assertEquals("准备", text(g, R.id.textView));
            assertEquals(View.GONE, g.findViewById(R.id.grouplist).getVisibility());
        }
        // A count that is not a number keeps the last one; blank lines are no names.
        type(settings, R.id.group_num_et, "");
        group.pause().resume();
        assertEquals("t(4/3):[a, b, c]", text(g, R.id.grouptitle));
        // No split was ever finished, so no record was saved.
        assertTrue(DBManager.queryAll(RuntimeEnvironment.getApplication(), DBManager.grouprecords).isEmpty());
    }
}
