/*
 * Random grouping screen. Each resume reloads the stored names, title and group count. The start
 * button validates them, saves the title and names as a record, splits the names into groups and
 * toggles a rolling display. While rolling, a Timer ticks every 50 ms and posts rnb to the
 * main-thread Handler to show a random name; the next press cancels both and reveals the groups.
 * timer doubles as the rolling flag, and namelist and groupnum are shared by onResume and onClick.
 */
package com.qualatro.moequest.module.vote;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.qualatro.moequest.adapter.GroupAdapter;
import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.model.vote.Group;
import com.qualatro.moequest.utils.DBManager;
import com.qualatro.moequest.utils.SPUtil;
import com.zd.chouqian.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class GroupActivity
        extends RxBaseActivity
        implements
        View.OnClickListener
{
    
    TextView titleTv;
    
    ImageView leftTv;


    TextView rightTv;
    
    Button startBtn;
    
    RecyclerView mRecyclerView;
    
    TextView grouptitleTv;
    
    TextView mainText;
    
    private GroupAdapter mAdapter;
    
    /**
     * Non-null only while names are rolling; onClick tests it to choose between starting and
     * stopping.
     */
    private Timer timer;
    private String grouptitle;
    private String groupnames;
    private int groupnum;
    


    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        
    }
    
    List<Group> datas = new ArrayList<>();
    Runnable rnb;
    private Handler handler;
    private TimerTask task;

    @Override
    public int getLayoutId()
    {


        return R.layout.activity_group;
    }
    
    
    @Override
    public void initToolBar()
    {
    
    }
    
    
    @Override
    public void initViews(Bundle savedInstanceState)
    {
        handler = new Handler();
        timer = null;
        task = null;
        // Runs on the main thread via handler.post, so it may touch mainText. With an empty
        // namelist, nextInt throws and the catch discards it.
        rnb = new Runnable() {
            @Override
            public void run() {
                try {
                    mainText.setText( namelist.get(new Random().nextInt(namelist.size())));
                } catch (Exception e) {
                }
            }

        };
        
        namelist = new ArrayList<>();
        
        titleTv.setText(R.string.random_group);
        leftTv.setBackgroundResource(R.mipmap.icon_back);
        
        leftTv.setOnClickListener(this);

        rightTv.setText(R.string.setting);
        rightTv.setOnClickListener(this);
        
        startBtn.setOnClickListener(this);



    }
    private List<String> namelist;

   @Override
    protected void onResume()
    {
        super.onResume();
        
        // Reloaded on every resume, so changes made on another screen appear when coming back.
        namelist = DBManager.queryAll(this, DBManager.dbgrouplist);
        // The summary line shows only with two or more names.
        if (namelist.size()>1)
            grouptitleTv.setVisibility(View.VISIBLE);
        else grouptitleTv.setVisibility(View.INVISIBLE);
        
        grouptitle = (String) SPUtil.get(this, "sp_group_title", "");
        
        groupnames = namelist.toString();
        // Defaults to 2 groups; the cast relies on SPUtil returning an Integer for an Integer
        // default.
        groupnum = (Integer) SPUtil.get(this, "sp_group_num", 2);
        String numlist = "("+groupnum+"/"+namelist.size()+")";
        // Example: title "Class", 3 groups and 7 names give "Class(3/7):[a, b, ...]", with the
        // names in the list's toString form.
        grouptitleTv.setText(grouptitle+numlist+":"+ groupnames);
        
        mainText.setVisibility(View.VISIBLE);
        mainText.setText("准备");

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

                startActivity(new Intent(this, GroupSettingActivity.class));

                break;

            case R.id.button:

                // The checks stop at the first failure with a toast: no names, fewer than 2
                // groups, or more groups than names (for example 4 groups for 3 names).
                if (namelist.size()<1)
                {
                    Toast.makeText(this,R.string.grouptips0,Toast.LENGTH_SHORT).show();
                    return;
                }
                if (groupnum<2)
                {
                    Toast.makeText(this,R.string.grouptips1,Toast.LENGTH_SHORT).show();
                    return;
                }
                if (groupnum>namelist.size())
                {
                    Toast.makeText(this,R.string.grouptips2,Toast.LENGTH_SHORT).show();
                    return;
                }

                Gson gson = new Gson();
                String namesJson = gson.toJson(namelist);
                // The record is stored as title, '#', then the JSON name list. It is inserted only
                // when no identical record exists. GroupRecordsActivity cuts records at the first "#[".
                String record = grouptitle+"#"+namesJson;
    
                List<String> existing = DBManager.query(this,record, DBManager.grouprecords);
                if (existing.size()<1)
                    DBManager.insert(this, record, DBManager.grouprecords);

                datas.clear();
                // A new random grouping is computed on every press, so the groups revealed on
                // stopping come from the stopping press, not the starting one.
                datas = getGroup(namelist,groupnum);
                mRecyclerView.setHasFixedSize(true);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                mRecyclerView.setLayoutManager(manager);
                mAdapter = new GroupAdapter(mRecyclerView, datas);
                mRecyclerView.setAdapter(mAdapter);

                // Start: create the timer, switch the button image, tick at once and then every 50
                // ms, and hide the list behind the rolling name.
                if (timer == null){
                    timer = new Timer();
                    startBtn.setBackgroundResource(R.drawable.stop_btn);
                    task = new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the timer's background thread, so the view update
                            // is posted to the Handler created on the main thread.
                            handler.post(rnb);
                        }
                    };
                    timer.schedule(task, 0, 50);
                    mRecyclerView.setVisibility(View.GONE);
                    mainText.setVisibility(View.VISIBLE);

                } else {
                    // Stop: a cancelled Timer cannot be rescheduled, so both are nulled and the
                    // next press builds new ones.
                    timer.cancel();
                    task.cancel();
                    startBtn.setBackgroundResource(R.drawable.content_start_btn_on);
                    task = null;
                    timer = null;
                    mainText.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    /**
     * Returns a uniform index in [0, count); count must be positive.
     */
    public static int getRandom(int count) {
        return new Random().nextInt(count);
    }

    /**
     * Copies and shuffles the names. Each of the number groups then gets per = size / number
     * names, drawn at random from the rest. The size % number leftovers go one each to the first
     * groups. Example: 7 names into 3 groups gives per 2 and one leftover, so the sizes are 3, 2,
     * 2.
     */
    public List<Group> getGroup(List<String> sourcelist, int number) {
        List<String> remaining = new ArrayList<>();
        List<List<String>> memberLists = new ArrayList<>();
        remaining.addAll(sourcelist);
        Collections.shuffle(remaining);
        int per = remaining.size() / number;

        for (int i = 0; i < number; i++) {
            List<String> members = new ArrayList<>();
            for (int j = 0; j < per; j++) {
                int g = getRandom(remaining.size());
                members.add(remaining.get(g));
                remaining.remove(g);
            }
            memberLists.add(members);
        }
        // Spread the remaining names over the first groups
        for (int i=0;i<remaining.size();i++) {
            memberLists.get(i).add(remaining.get(i));
        }
        List<Group> groups = new ArrayList<>();
        for (int i=0;i<memberLists.size();i++){
            Group group = new Group();
            group.setGroupid(getResources().getString(R.string.group)+" "+(i+1)+":");
            group.setGroupname(memberLists.get(i).toString());
            groups.add(group);
        }

        return groups;
    }

    /**
     * Cancels any running timer and drops posted name updates, so no tick reaches the views after
     * destruction; failures here are ignored.
     */
    protected void onDestroy() {
        super.onDestroy();
    
        try
        {
            if (timer != null)
                timer.cancel();
            handler.removeCallbacksAndMessages(null);
            
        }
        catch (Exception e)
        {
        
        }

    }

}
