/*
 * Keeps the lots in an in-memory list that every add, edit and delete changes before showLots
 * rebuilds the rows from it. Start stores the title and lots as one record only when the same
 * string is not stored yet, then either draws a random lot or hands all lots to CardActivity in
 * numbered extras. The records screen returns a title and JSON list that replace the lots, and
 * CardActivity can ask for this screen to close as well.
 */
package com.qualatro.moequest.module.vote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.dialog.BrandDialog;
import com.qualatro.moequest.dialog.ContentDialog;
import com.qualatro.moequest.dialog.CreatItemDialog;
import com.qualatro.moequest.dialog.DeleteListener;
import com.qualatro.moequest.listener.SaveCardListener;
import com.qualatro.moequest.utils.DBManager;
import com.zd.chouqian.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The user writes a titled list of lots, numbered from 1, then draws from it. The int extra
 * "flag" picks the mode: 0 draws one lot at random into BrandDialog, 1 flips cards in
 * CardActivity. Each start stores the list once in the mode's records table as "title#JSON".
 */
public class SetContentActivity extends RxBaseActivity implements View.OnClickListener
{
    /**
     * Two request codes let onActivityResult tell a record picked on the records screen from
     * CardActivity's reply.
     */
    static final int REQUEST_RECORDS = 1;
    static final int REQUEST_CARD = 2;

    ImageView leftTv;
    TextView titleTv;
    TextView rightTv;
    EditText titleEt;
    LinearLayout itemsLayout;
    LinearLayout dialogBack;

    /**
     * Read once from the intent and 0 when absent; it picks the toolbar title, the records table
     * and screen, the start behaviour and the result code accepted from the records screen.
     */
    private int flag;
    /**
     * A lot's number is always its index plus one, so removing one renumbers every later lot on
     * the next showLots.
     */
    private List<String> lots = new ArrayList<>();

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_set_content;
    }

    @Override
    public void initToolBar()
    {
    }

    @Override
    public void initViews(Bundle savedInstanceState)
    {
        flag = getIntent().getIntExtra("flag", 0);
        leftTv = findViewById(R.id.ivLeftIv);
        titleTv = findViewById(R.id.tool_title_tv);
        rightTv = findViewById(R.id.ivRightTv);
        titleEt = findViewById(R.id.set_content_title);
        itemsLayout = findViewById(R.id.set_content_items);
        dialogBack = findViewById(R.id.set_content_backgroud);

        leftTv.setBackgroundResource(R.mipmap.icon_back);
        titleTv.setText(flag == 0 ? R.string.draw_lots : R.string.card_play);
        rightTv.setText(R.string.records);
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        findViewById(R.id.set_content_add).setOnClickListener(this);
        findViewById(R.id.set_content_start).setOnClickListener(this);
    }

    /** One row per lot, "N号签儿 text"; tapping a row edits or deletes that lot. */
    private void showLots()
    {
        // Rows are rebuilt from scratch on each change, so row numbers and click positions always
        // match the list's current indexes.
        itemsLayout.removeAllViews();
        for (int i = 0; i < lots.size(); i++)
        {
            // A final copy for the listener: the third row captures 2 and edits lots.get(2).
            final int position = i;
            TextView row = new TextView(this);
            row.setText((i + 1) + getString(R.string.card_num) + " " + lots.get(i));
            row.setTextSize(16);
            row.setTextColor(getResources().getColor(R.color.text_dark));
            row.setPadding(36, 30, 36, 30);
            row.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    editLot(position);
                }
            });
            itemsLayout.addView(row);
        }
    }

    private void editLot(final int position)
    {
        // The dialog shows the lot's text and its 1-based number, e.g. 3 for position 2.
        ContentDialog dialog = new ContentDialog(this, lots.get(position), position + 1, dialogBack);
        dialog.setSaveLinstener(new SaveCardListener()
        {
            @Override
            public void save(String content)
            {
                // The edited text replaces the lot in place, so its number stays the same.
                lots.set(position, content);
                showLots();
            }
        });
        dialog.setDeleteLinstener(new DeleteListener()
        {
            @Override
            public void delete()
            {
                // Deleting renumbers the rest: with three lots, removing position 1 makes the old
                // lot 3 show as lot 2.
                lots.remove(position);
                showLots();
            }
        });
        dialog.show();
    }

    private void addLot()
    {
        // The new lot is offered the next number: with two lots the dialog shows 3, matching its
        // index after add.
        CreatItemDialog dialog = new CreatItemDialog(this, lots.size() + 1, dialogBack);
        dialog.setSaveLinstener(new SaveCardListener()
        {
            @Override
            public void save(String content)
            {
                lots.add(content);
                showLots();
            }
        });
        dialog.show();
    }

    private void start()
    {
        // With no lots nothing is drawn or stored; only the tip is shown.
        if (lots.isEmpty())
        {
            Toast.makeText(this, R.string.lots_empty_tips, Toast.LENGTH_SHORT).show();
            return;
        }
        String table = flag == 0 ? DBManager.randomrecords : DBManager.cardrecords;
        // The title and the JSON list join at "#": title Lunch with lots a and b gives
        // Lunch#["a","b"].
        String record = titleEt.getText().toString() + "#" + new Gson().toJson(lots);
        // Inserts only when this exact string is not in the table yet, so starting again with the
        // same title and lots keeps one row.
        if (DBManager.query(this, record, table).size() < 1)
            DBManager.insert(this, record, table);

        if (flag == 0)
        {
            // nextInt gives 0 up to size minus 1 with equal chance; with three lots that is 0, 1
            // or 2, shown as lot 1, 2 or 3.
            int index = new Random().nextInt(lots.size());
            new BrandDialog(this, index + 1, lots.get(index), dialogBack).show();
        }
        else
        {
            Intent intent = new Intent(this, CardActivity.class);
            // CardActivity gets the count plus one extra per lot, named card0 up to card(count
            // minus 1), in list order.
            intent.putExtra("count", lots.size());
            for (int i = 0; i < lots.size(); i++)
                intent.putExtra("card" + i, lots.get(i));
            // Started for a result so CardActivity's close request can reach onActivityResult.
            startActivityForResult(intent, REQUEST_CARD);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ivLeftIv:
                finish();
                break;

            case R.id.ivRightTv:
                // The records screen matches the mode, and the result code checked on return
                // differs by mode as well.
                startActivityForResult(new Intent(this, flag == 0 ? RandomRecordsActivity.class
                        : CardRecordsActivity.class), REQUEST_RECORDS);
                break;

            case R.id.set_content_add:
                addLot();
                break;

            case R.id.set_content_start:
                start();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen left without setting a result returns null data, and nothing changes.
        if (data == null)
            return;
        if (requestCode == REQUEST_CARD)
        {
            // CardActivity's back icon closes this screen too.
            if (resultCode == 1 && data.getBooleanExtra("close", false))
                finish();
        }
        else if (requestCode == REQUEST_RECORDS && resultCode == (flag == 0 ? 1 : 2))
        {
            // "name" is the record's title, "data" its JSON list of lots.
            try
            {
                // A parsed list replaces the lots wholesale; a null list keeps the current ones.
                List<String> restored = new Gson().fromJson(data.getStringExtra("data"),
                        new TypeToken<List<String>>() {}.getType());
                if (restored != null)
                    lots = restored;
            }
            catch (JsonSyntaxException e)
            {
                // A record whose list is not JSON keeps the current lots.
            }
            // The title is taken from the record even when its list could not be parsed.
            titleEt.setText(data.getStringExtra("name"));
            // Redraws the rows so they show the restored lots numbered from 1.
            showLots();
        }
    }
}
