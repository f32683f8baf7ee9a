/*
 * Lists saved grouping records and lets the user reuse or delete one. Records are read from the
 * grouprecords table into Group items. A tap returns the chosen record's title and name list to
 * the caller with result code 1 and closes the screen, and a long press asks for confirmation
 * before deleting. The cursor, datas and the database rows must stay in the same order, because
 * deletion addresses all three by one list position.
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

public class GroupRecordsActivity
        extends RxBaseActivity
        implements
        View.OnClickListener
{
    
    
    TextView titleTv;

    ImageView leftTv;

    RecyclerView mRecyclerView;

    private CardRecordsAdapter mAdapter;
    private List<String> namelist;
    /**
     * Opened in initViews and closed in onDestroy; it is held for the whole lifetime so deletions
     * can address rows by position.
     */
    Cursor cursor;
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        cursor.close();
    }

    /**
     * Items behind the adapter, one per record in table order.
     */
    List<Group> datas = new ArrayList<>();

    @Override
    public int getLayoutId()
    {


        return R.layout.activity_card_records;
    }
    
    
    @Override
    public void initToolBar()
    {
    
    }
    
    
    @Override
    public void initViews(Bundle savedInstanceState)
    {
        // This cursor is opened once and kept. The delete handler passes it, with the list
        // position, to DBManager.remove, which reloads it after each deletion.
        cursor = DBManager.getCursor(this, DBManager.grouprecords);

        // Read from the same table as the cursor; datas is built in this order, which the
        // position-based delete depends on.
        namelist = DBManager.queryAll(this, DBManager.grouprecords);

        for (int i = 0; i < namelist.size(); i++) {
            Group group = new Group();
            // Each record has the form title#json, as written by GroupActivity. It is cut at the
            // first "#[": the title becomes the id and the JSON list the name text, so a '#' in
            // the title or in a name stays in its part.
            int cut = namelist.get(i).indexOf("#[");
            group.setGroupid(namelist.get(i).substring(0, cut));
            // Example: Team#["a","b"] gives cut 4, the id Team, and the name text ["a","b"] from
            // index 5 on.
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
        // The extras use the keys name and data, so a caller reading the result must use those
        // keys and check for result code 1.
        mAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.OnItemClickListener()
        {
            public void onItemClick(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder)
            {
                Intent intent = new Intent();
                intent.putExtra("name", datas.get(position).getGroupid());
                intent.putExtra("data", datas.get(position).getGroupname());
                setResult(1, intent);
                finish();
            }

        });

        mAdapter.setOnItemLongClickListener(new AbsRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // position is final so the dialog's button listener can still use it after the
                // long-press callback returns.
                new AlertDialog.Builder(GroupRecordsActivity.this)
                        .setTitle("提示")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The database row is removed first, then the same position from
                                // datas, keeping both aligned; notifyDataSetChanged then redraws
                                // the whole list.
                                DBManager.remove(GroupRecordsActivity.this, cursor, position, DBManager.grouprecords);
                                datas.remove(position);
                                mAdapter.notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .setMessage("确定要删除该项吗？").show();
                return true;
            }

        });

    }
    
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            
            case R.id.ivLeftIv:
                
                finish();
                
                break;

        }
    }
    
}
