/*
 * Lists the saved card records from DBManager's cardrecords store and lets the user pick, delete
 * or clear them. initViews opens a cursor on the store and loads every record as a string. It
 * splits each string into a Group and shows the groups in a RecyclerView. Tapping a record returns
 * result code 2 with "name" and "data" extras. After a confirm dialog, a long press deletes one
 * record and the right-hand action deletes all of them. Deletion passes the list position and the
 * cursor opened in initViews to DBManager.remove.
 */
package com.qualatro.moequest.module.vote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatro.moequest.adapter.CardRecordsAdapter;
import com.qualatro.moequest.adapter.base.AbsRecyclerViewAdapter;
import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.model.vote.Group;
import com.qualatro.moequest.utils.DBManager;
import com.zd.chouqian.R;

import java.util.ArrayList;
import java.util.List;

public class CardRecordsActivity extends RxBaseActivity implements View.OnClickListener {


    TextView titleTv;

    ImageView leftTv;


    TextView ivRightTv;

    RecyclerView mRecyclerView;

    private CardRecordsAdapter mAdapter;

    /**
     * Groups in the same order as namelist. A list position is also used as the row position when
     * deleting.
     */
    List<Group> datas = new ArrayList<>();

    private List<String> namelist;
    /**
     * Opened in initViews and kept open until onDestroy, so that single-record deletes can pass it
     * to DBManager.
     */
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the cursor opened in initViews. The cursor is null if initViews never ran, and
        // close would then throw.
        cursor.close();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        cursor = DBManager.getCursor(this, DBManager.cardrecords);
        namelist = DBManager.queryAll(this, DBManager.cardrecords);
        // Each record must contain "#[". Without it, cut is -1 and substring throws.
        for (int i = 0; i < namelist.size(); i++) {

            Group g = new Group();

            // Each record has the form "title#[json list]" and is cut at its first "#[". For
            // example, "A#1#[\"x#y\"]" gives group id "A#1" and name "[\"x#y\"]".
            int cut = namelist.get(i).indexOf("#[");
            g.setGroupid(namelist.get(i).substring(0, cut));
            g.setGroupname(namelist.get(i).substring(cut + 1));

            datas.add(g);

        }

        titleTv.setText(R.string.records);
        leftTv.setBackgroundResource(R.mipmap.icon_back);
        leftTv.setOnClickListener(this);
        ivRightTv.setText(R.string.clear_all);
        ivRightTv.setOnClickListener(this);

        // The list rows do not change the RecyclerView's own size, so fixed size is set.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new CardRecordsAdapter(mRecyclerView, datas);
        mRecyclerView.setAdapter(mAdapter);


        // Returns the record to the caller: "name" gets the part before "#[" and "data" gets the
        // rest, starting at "[". For "A#[1]" that means "A" and "[1]".
        mAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {

                Intent data = new Intent();
                data.putExtra("name", datas.get(position).getGroupid());
                data.putExtra("data", datas.get(position).getGroupname());
                setResult(2, data);
                finish();
            }
        });

        mAdapter.setOnItemLongClickListener(new AbsRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {

                new AlertDialog.Builder(CardRecordsActivity.this).setTitle(R.string.tips).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The database row is removed first, while position still refers to the
                        // same entry in both the cursor and datas. The list entry is removed next
                        // and the view refreshed.
                        DBManager.remove(CardRecordsActivity.this, cursor, position, DBManager.cardrecords);
                        datas.remove(position);
                        mAdapter.notifyDataSetChanged();

                    }
                }).setNegativeButton(R.string.cancel, null).setMessage(R.string.delete_item_tips).show();
                return true;
            }
        });

    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeftIv:
                finish();
                break;

            case R.id.ivRightTv:
                // Clears the whole store and then the in-memory list, so the empty list matches
                // the database.
                new AlertDialog.Builder(this).setTitle(R.string.tips).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DBManager.removeAll(CardRecordsActivity.this, DBManager.cardrecords);
                        datas.clear();
                        mAdapter.notifyDataSetChanged();

                    }
                }).setNegativeButton(R.string.cancel, null).setMessage(R.string.clear_all_tips).show();
                break;

            default:
                ;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_card_records;
    }


}
