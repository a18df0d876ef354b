/*
 * Shows saved calculation history split into today, yesterday and older sections, each a
 * RecyclerView with its own adapter. All history lives in one preferences string under "yun_data",
 * made of entries joined by '#'. Each entry is the shown text, a colon, and a yyyy-MM-dd date.
 * initializeView binds the three adapters to three lists owned here, and initData then builds the
 * date format, fills the lists through refreshData and wires the clear buttons. Each clear button
 * rewrites the stored string without the chosen section, reruns refreshData, and then requests an
 * advert.
 */
package com.lanvilor.calculator.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenmeza.csc.R;

import com.common.tang.activity.MyBaseAppActivity;
import com.lanvilor.calculator.adapter.CalculatorRecycleAdapter;
import com.lanvilor.calculator.utils.SPUtils;
import com.sqm.advert_helper.adv.CommonAdvertLoadHelper;
import com.tang.project.utils.MyUtils;
import com.thl.thl_advertlibrary.helper.NewTTExpressAdvHelper;
import com.thl.thl_advertlibrary.utils.AdvertUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HistoryActivity extends MyBaseAppActivity implements View.OnClickListener {

    private RecyclerView history_today_recycle;
    private RecyclerView history_yesterday_recycle;
    private RecyclerView history_seven_recycle;


    private CalculatorRecycleAdapter todayAdapter;
    private CalculatorRecycleAdapter yesterdayAdapter;
    private CalculatorRecycleAdapter sevenAdapter;


    /**
     * These exact list objects are handed to the adapters in initializeView, so refreshData and
     * deleteAllDate must clear and refill them in place; assigning new lists would leave the
     * adapters showing the old contents.
     */
    private ArrayList<String> listToday = new ArrayList<String>();
    private ArrayList<String> listYesterday = new ArrayList<String>();
    private ArrayList<String> listSeven = new ArrayList<String>();
    /**
     * Static handle to the live instance, set in initData and cleared in onDestroy.
     */
    public static Context historyContext;
    private SimpleDateFormat sdf;

    @Override
    public void initializeView() {
        super.initializeView();
        super.initPubTitleBar("历史记录", true);
        history_today_recycle = findViewById(R.id.history_today_recycle);
        history_yesterday_recycle = findViewById(R.id.history_yesterday_recycle);
        history_seven_recycle = findViewById(R.id.history_seven_recycle);
        todayAdapter = new CalculatorRecycleAdapter(this, listToday);
        yesterdayAdapter = new CalculatorRecycleAdapter(this, listYesterday);
        sevenAdapter = new CalculatorRecycleAdapter(this, listSeven);
        history_today_recycle.setAdapter(todayAdapter);
        history_today_recycle.setLayoutManager(new LinearLayoutManager(this));
        history_yesterday_recycle.setAdapter(yesterdayAdapter);
        history_yesterday_recycle.setLayoutManager(new LinearLayoutManager(this));
        history_seven_recycle.setAdapter(sevenAdapter);
        history_seven_recycle.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initData() {
        // Must be set before refreshData, which formats with it. refreshData also notifies
        // adapters created in initializeView.
        sdf = new SimpleDateFormat("yyyy-MM-dd");

        refreshData();
        historyContext = this;
        initEvent();
    }
    /**
     * 请求广告
     */
    private void initActiveDialog() {
        // The express advert is shown only when an advert entry exists for "mainadmulti", the
        // activity is not finishing, and the user is not VIP; otherwise this method does nothing.
        if (AdvertUtils.searchFirstAdvertByLocation("mainadmulti") != null && !isFinishing()) {
            if (!MyUtils.isVip()) {
                CommonAdvertLoadHelper.shoNewExpressAdv(this, new NewTTExpressAdvHelper.TTExpressAdvListener(){

                    @Override
                    public void onSkip() {

                    }

                    @Override
                    public void onNetworkError() {

                    }
                },"mainadmulti");

            }

        }

    }

    private void initEvent() {
        findViewById(R.id.history_clear_today).setOnClickListener(v -> {
            deleteTodayData();
        });
        findViewById(R.id.history_clear_yesterday).setOnClickListener(v -> {
            deleteYesterDayData();
        });
        findViewById(R.id.history_clear_seven).setOnClickListener(v -> {
            deleteSevenData();
        });
    }

    /**
     * Removes entries dated today by rebuilding the stored string from the others. Each kept entry
     * gets a trailing '#', which is harmless because String.split drops trailing empty strings. If
     * nothing is stored, storage and lists are left untouched, but the advert request below still
     * runs.
     */
    public void deleteTodayData() {
        Date currentDate = new Date(System.currentTimeMillis());
        String currentdateStr = sdf.format(currentDate);
        String dataStr = (String) SPUtils.get(this, "yun_data", "");
        StringBuilder newDatas = new StringBuilder();
        if (!dataStr.isEmpty()) {
            String[] datas = dataStr.split("#");
            for (int i = 0; i < datas.length; i++) {
                Log.e("xxx", "refreshData: " + datas[i]);
                // The date is the second colon-separated field of the entry; when it equals
                // today's formatted date the check below fails and the entry is dropped.
                String date = datas[i].split(":")[1];
                if (!date.equals(currentdateStr)) {
                    newDatas.append(datas[i] + "#");
                    Log.e("xxx", "deleteTodayData: 删除今天的数据后剩下的数据信息" + newDatas);
                }
            }
            SPUtils.put(this, "yun_data", newDatas.toString());
            refreshData();
        }
        initActiveDialog();
    }

    public void deleteYesterDayData() {
        // Yesterday is now minus 24*60*60*1000 = 86,400,000 ms, formatted with the same pattern so
        // it compares as a plain string against the stored date.
        Date yesterDay = new Date(System.currentTimeMillis() - (long) 24 * 60 * 60 * 1000);
        String yesterdayStr = sdf.format(yesterDay);
        String dataStr = (String) SPUtils.get(this, "yun_data", "");
        StringBuilder newDatas = new StringBuilder();
        if (!dataStr.isEmpty()) {
            String[] datas = dataStr.split("#");
            for (int i = 0; i < datas.length; i++) {
                Log.e("xxx", "refreshData: " + datas[i]);
                String date = datas[i].split(":")[1];
                // Keeps every entry not dated yesterday, including today's and older ones.
                if (!yesterdayStr.equals(date)) {
                    newDatas.append(datas[i] + "#");
                    Log.e("xxx", "deleteTodayData: 删除今天的数据后剩下的数据信息" + newDatas);
                }
            }
            SPUtils.put(this, "yun_data", newDatas.toString());
            refreshData();
        }
        initActiveDialog();

    }

    /**
     * Keeps only today's and yesterday's entries, so every other date is removed, matching what
     * refreshData puts in the third list.
     */
    public void deleteSevenData() {
        Date currentDate = new Date(System.currentTimeMillis());
        String currentdateStr = sdf.format(currentDate);
        Date yesterDay = new Date(System.currentTimeMillis() - (long) 24 * 60 * 60 * 1000);
        String yesterdayStr = sdf.format(yesterDay);
        String dataStr = (String) SPUtils.get(this, "yun_data", "");
        StringBuilder newDatas = new StringBuilder();
        if (!dataStr.isEmpty()) {
            String[] datas = dataStr.split("#");
            for (int i = 0; i < datas.length; i++) {
                Log.e("xxx", "refreshData: " + datas[i]);
                String date = datas[i].split(":")[1];
                // This is the inverse of the other two filters: an entry survives only when its
                // date matches today or yesterday.
                if (date.equals(currentdateStr) || yesterdayStr.equals(date)) {
                    newDatas.append(datas[i] + "#");
                    Log.e("xxx", "deleteTodayData: 删除今天的数据后剩下的数据信息" + newDatas);
                }
            }
            SPUtils.put(this, "yun_data", newDatas.toString());
            refreshData();
        }
        initActiveDialog();

    }

    /**
     * Rebuilds all three lists from storage on each call. Clearing first keeps repeated calls from
     * duplicating rows. Only the part before the colon is added, so the date itself never reaches
     * the adapters.
     */
    private void refreshData() {
        Date currentDate = new Date(System.currentTimeMillis());
        String currentdateStr = sdf.format(currentDate);
        Date yesterDay = new Date(System.currentTimeMillis() - (long) 24 * 60 * 60 * 1000);
        String yesterdayStr = sdf.format(yesterDay);
        String dataStr = (String) SPUtils.get(this, "yun_data", "");
        Log.e("xxx", "refreshData: " + dataStr);

        listToday.clear();
        listYesterday.clear();
        listSeven.clear();

        if (!dataStr.isEmpty()) {
            String[] datas = dataStr.split("#");
            for (int i = 0; i < datas.length; i++) {
                Log.e("xxx", "refreshData: " + datas[i] + "当前时间" + currentdateStr + "前一天" + yesterdayStr);
                String date = datas[i].split(":")[1];
                // Example: with today formatted as T and yesterday as Y, the stored string
                // "2+2=4:T#9-1=8:Y#3x3=9:Z" puts "2+2=4" in the first list, "9-1=8" in the second,
                // and "3x3=9" in the third. Any date Z that is neither T nor Y lands in the third
                // list, whatever its age.
                if (date.equals(currentdateStr)) {    //今天的数据
                    listToday.add(datas[i].split(":")[0]);
                } else if (yesterdayStr.equals(date)) {     //昨天的日期
                    listYesterday.add(datas[i].split(":")[0]);

                } else {    //其余日期的数据
                    listSeven.add(datas[i].split(":")[0]);

                }
            }
        }
        // The adapters hold references to these same lists, so a full notify is enough to redraw
        // them with the new contents.
        todayAdapter.notifyDataSetChanged();
        yesterdayAdapter.notifyDataSetChanged();
        sevenAdapter.notifyDataSetChanged();
    }

    /**
     * Clears storage and all three lists directly, then notifies the adapters without rereading
     * storage through refreshData.
     */
    private void deleteAllDate() {
        // An empty string is what refreshData and the delete methods treat as no stored entries.
        SPUtils.put(this, "yun_data", "");
        listToday.clear();
        listSeven.clear();
        listYesterday.clear();
        todayAdapter.notifyDataSetChanged();
        yesterdayAdapter.notifyDataSetChanged();
        sevenAdapter.notifyDataSetChanged();
    }

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_historys;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The comparison comes before clearing so that a newer HistoryActivity that has already
        // set historyContext keeps its reference.
        if (historyContext == this) {
            historyContext = null;
        }
    }
}
