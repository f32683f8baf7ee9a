/*
 * Lists saved draw records from the DBManager randomrecords table and lets the user pick or delete
 * one. initViews loads a cursor and all stored strings, then splits each string into a Group whose
 * groupid holds the title and groupname holds the list text. These Groups feed a
 * CardRecordsAdapter. A tap returns the chosen record to the caller, and a confirmed long press
 * removes it.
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

public class RandomRecordsActivity extends RxBaseActivity implements View.OnClickListener {

    TextView titleTv;
    ImageView leftTv;
    RecyclerView mRecyclerView;

    private List<String> namelist;
    /**
     * Kept open for the activity's whole life because deletions locate rows through it; it is
     * closed in onDestroy.
     */
    Cursor cursor;


    List<Group> datas = new ArrayList<>();
    private CardRecordsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cursor.close();
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        cursor = DBManager.getCursor(RandomRecordsActivity.this, DBManager.randomrecords);
        namelist = DBManager.queryAll(RandomRecordsActivity.this, DBManager.randomrecords);

        for (int i = 0; i < namelist.size(); i++) {
            Group group = new Group();
            // Entries are stored as title#[json list] and are cut at the first "#[", so a '#' in
            // the title or in a lot stays in its part.
            int cut = namelist.get(i).indexOf("#[");
            group.setGroupid(namelist.get(i).substring(0, cut));
            // cut + 1 keeps the opening bracket, so "Team#[a, b]" gives the groupid "Team" and the
            // groupname "[a, b]".
            group.setGroupname(namelist.get(i).substring(cut + 1));
            datas.add(group);
        }


        titleTv.setText(R.string.records);
        leftTv.setBackgroundResource(R.mipmap.icon_back);
        leftTv.setOnClickListener(this);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new CardRecordsAdapter(mRecyclerView, datas);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // The caller receives result code 1, with the title under "name" and the list text
                // under "data".
                Intent intent = new Intent();
                //把返回数据存入Intent
                intent.putExtra("name", datas.get(position).getGroupid());
                intent.putExtra("data", datas.get(position).getGroupname());
                //设置返回数据
                setResult(1, intent);
                //关闭Activity
                finish();
            }
        });

        mAdapter.setOnItemLongClickListener(new AbsRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Nothing is deleted unless the positive button is pressed; the negative button
                // just closes the dialog.
                new AlertDialog.Builder(RandomRecordsActivity.this).setTitle("提示").setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The adapter position is used for both deletions: first the database row
                        // through the cursor, then the datas entry, followed by a full refresh of
                        // the list.
                        DBManager.remove(RandomRecordsActivity.this, cursor, position, DBManager.randomrecords);

                        datas.remove(position);
                        mAdapter.notifyDataSetChanged();

                    }
                }).setNegativeButton("取消", null).setMessage("确定要删除该项吗？").show();


                return true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_records;
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is registered with this listener.
        switch (view.getId()) {
            case R.id.ivLeftIv:
                finish();
                break;
        }
    }
}
