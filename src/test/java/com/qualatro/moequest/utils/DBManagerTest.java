/*
 * Checks DBManager's removal of rows through a cursor that stays open, its two query helpers and
 * clearing a table. Also checks that SPUtil reads each stored value back with the type of the
 * default passed to get.
 */
package com.qualatro.moequest.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void removeKeepsTheScreensCursorInStep() {
        for (String s : new String[]{"a", "b", "c", "d"}) {
            DBManager.insert(context, s, DBManager.cardrecords);
        }
        Cursor cursor = DBManager.getCursor(context, DBManager.cardrecords);
        // Both removals use position 1 on the same cursor; the result a, d shows the second call
        // removed c, the row at that position once b was gone.
        DBManager.remove(context, cursor, 1, DBManager.cardrecords);
        DBManager.remove(context, cursor, 1, DBManager.cardrecords);
        assertEquals(Arrays.asList("a", "d"), DBManager.queryAll(context, DBManager.cardrecords));
        // A query for "d" returns only the one row holding d.
        assertEquals(Arrays.asList("d"), DBManager.query(context, "d", DBManager.cardrecords));
        DBManager.removeAll(context, DBManager.cardrecords);
        assertEquals(0, DBManager.queryAll(context, DBManager.cardrecords).size());
    }

    @Test
    public void spUtilReadsBackByTheDefaultsType() {
        SPUtil.put(context, "n", 3);
        SPUtil.put(context, "b", true);
        SPUtil.put(context, "s", "x");
        assertEquals(3, SPUtil.get(context, "n", 1));
        assertEquals(true, SPUtil.get(context, "b", false));
        assertEquals("x", SPUtil.get(context, "s", ""));
        // A key that was never stored returns the default.
        assertEquals("d", SPUtil.get(context, "none", "d"));
    }
}
