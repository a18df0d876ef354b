/*
 * Base fragment that inflates the layout returned by thisLayoutResourceId, then in onViewCreated
 * binds ButterKnife fields to that root, registers with MyBaseAppActivity.registerEvents and calls
 * initializeView and then initData. onDestroyView undoes the EventBus registration and the
 * binding. mContext is the host activity, set in onAttach. The title-bar and RecyclerView helpers
 * use it, so they need the fragment to be attached.
 */
package com.common.tang.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.tang.activity.MyBaseAppActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.fenmeza.csc.R;

/**
 * Fragment 基类：与 MyBaseAppActivity 相同的顺序，控件绑定在 fragment 的根布局上
 */
public abstract class MyBaseFragment extends Fragment {
    protected Activity mContext;
    private Unbinder unbinder;

    public abstract int thisLayoutResourceId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast needs an Activity host; any other Context throws ClassCastException here.
        mContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(thisLayoutResourceId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before the hooks so bound fields are ready in initializeView and initData.
        // The Unbinder is kept to release them in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        MyBaseAppActivity.registerEvents(this);
        initializeView();
        initData();
    }

    public void initializeView() {
    }

    public void initData() {
    }

    @Override
    public void onDestroyView() {
        // The check covers fragments that registerEvents did not register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    public Context getSumContext() {
        return mContext;
    }

    public void initPubTitleBar(String leftTitle, String title, boolean showBack, String menuText) {
        // The layout must contain pub_left_title, pub_title, pub_back and pub_title_menu_text.
        // requireView throws IllegalStateException if this runs before onCreateView returns or
        // after the view is destroyed.
        View root = requireView();
        ((TextView) root.findViewById(R.id.pub_left_title)).setText(leftTitle);
        ((TextView) root.findViewById(R.id.pub_title)).setText(title);
        View back = root.findViewById(R.id.pub_back);
        // INVISIBLE keeps the back view's space in the bar, and its click listener is still set.
        back.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
        back.setOnClickListener(v -> mContext.onBackPressed());
        TextView menuTv = root.findViewById(R.id.pub_title_menu_text);
        menuTv.setText(menuText);
        // menuText must not be null. An empty string removes the menu text with GONE.
        menuTv.setVisibility(menuText.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    public void initHorizontalRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }
}
