/*
 * Customer-service screen: sets the title bar and shows the app name followed by the
 * customer-service label.
 */
package com.common.tang.activity;

import android.widget.TextView;


import cn.fenmeza.csc.R;

/**
 * 联系客服
 */
public class ServerContactActivity extends MyBaseAppActivity {

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_server_contact;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        initPubTitleBar("联系客服", true);
        TextView contactTv = findViewById(R.id.tv_contact);
        contactTv.setText(getString(R.string.app_name) + "客服");
    }
}
