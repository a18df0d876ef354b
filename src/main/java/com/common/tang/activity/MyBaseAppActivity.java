/*
 * Lets subclasses supply only a layout id and override the empty initializeView, initData and
 * onClick hooks, while onCreate and onDestroy handle setup and teardown around them. onDestroy
 * unregisters from EventBus and unbinds the views that onCreate bound. The title-bar overloads all
 * funnel into the six-argument one, filling the rest with empty text and 0 for no image. The
 * RecyclerView helpers attach a list or grid layout and can add an empty view.
 */
package com.common.tang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.fenmeza.csc.R;

/**
 * 页面基类：设置布局、绑定控件、注册 EventBus，然后依次调用 initializeView 与 initData。
 * 需要标题栏的布局 include layout_pub_title_bar
 */
public abstract class MyBaseAppActivity extends AppCompatActivity implements View.OnClickListener {
    protected Activity mContext;
    private Unbinder unbinder;

    public abstract int thisLayoutResourceId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be in place before ButterKnife.bind, which looks up the annotated views
        // in it.
        setContentView(thisLayoutResourceId());
        unbinder = ButterKnife.bind(this);
        registerEvents(this);
        initializeView();
        initData();
    }

    /**
     * 有 @Subscribe 方法的页面注册 EventBus，其余不注册
     */
    public static void registerEvents(Object subscriber) {
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            //没有 @Subscribe 方法
        }
    }

    public void initializeView() {
    }

    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // The check is needed because screens without @Subscribe methods were never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroy();
    }

    public void initPubTitleBar(String title, boolean showBack) {
        initPubTitleBar(title, showBack, "");
    }

    public void initPubTitleBar(String title, boolean showBack, String menuText) {
        initPubTitleBar(title, showBack, menuText, 0);
    }

    public void initPubTitleBar(String title, boolean showBack, String menuText, int menuImgRes) {
        initPubTitleBar(title, showBack, menuText, menuImgRes, "", 0);
    }

    /**
     * Every one of these ids must exist in the layout, since the found views are used without null
     * checks.
     */
    public void initPubTitleBar(String title, boolean showBack, String menuText, int menuImgRes, String menuText1, int menuImgRes1) {
        TextView titleTv = findViewById(R.id.pub_title);
        titleTv.setText(title);
        View back = findViewById(R.id.pub_back);
        back.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
        // The back button goes through onBackPressed, so any override of it applies here too.
        back.setOnClickListener(v -> onBackPressed());
        TextView menuTv = findViewById(R.id.pub_title_menu_text);
        // menuText is used when non-empty, otherwise menuText1. When both are empty, as in the
        // shorter overloads, the text view is hidden.
        menuTv.setText(TextUtils.isEmpty(menuText) ? menuText1 : menuText);
        menuTv.setVisibility(TextUtils.isEmpty(menuTv.getText()) ? View.GONE : View.VISIBLE);
        showMenuImg(findViewById(R.id.pub_title_menu_img), menuImgRes);
        showMenuImg(findViewById(R.id.pub_title_menu_img1), menuImgRes1);
    }

    /**
     * An image id of 0 means no image: the view is hidden and nothing is loaded.
     */
    static void showMenuImg(ImageView imageView, int imgRes) {
        imageView.setVisibility(imgRes == 0 ? View.GONE : View.VISIBLE);
        if (imgRes != 0) {
            imageView.setImageResource(imgRes);
        }
    }

    public void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    public void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter, int emptyLayoutRes) {
        initRecyclerView(recyclerView, adapter);
        // The empty layout is shown in the list while the adapter has no items.
        adapter.setEmptyView(emptyLayoutRes, recyclerView);
    }

    public void initRecyclerView(int spanCount, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        // Lays items out spanCount across; for example, 3 gives three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        recyclerView.setAdapter(adapter);
    }

    public void initRecyclerView(int spanCount, RecyclerView recyclerView, BaseQuickAdapter adapter, int emptyLayoutRes) {
        initRecyclerView(spanCount, recyclerView, adapter);
        adapter.setEmptyView(emptyLayoutRes, recyclerView);
    }

    /**
     * duration takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public void showToast(String msg, int duration) {
        Toast.makeText(mContext, msg, duration).show();
    }
}
