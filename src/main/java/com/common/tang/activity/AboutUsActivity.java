/*
 * Shows the about page: a title bar, the app version, links that open the privacy policy and the
 * user agreement as H5 web pages, and an optional filing row whose text and link come from
 * MyApplication.freeTimeModel. Taps on the two text links end up in onClick. onClick also handles
 * a contact-service menu id by starting ServerContactActivity.
 */
package com.common.tang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvilor.h5lib.web.H5WebActivity;

import com.common.tang.MyApplication;
import com.tang.v.R;
import com.thl.commonframe.config.AppConfig;
import com.thl.utils.PackageUtil;

/**
 * 关于我们
 */
public class AboutUsActivity extends MyBaseAppActivity {

    @Override
    public int thisLayoutResourceId() {
        return cn.fenmeza.csc.R.layout.activity_about;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        super.initPubTitleBar(getString(R.string.me_setting_about_us),true);
        TextView tv_version = findViewById(cn.fenmeza.csc.R.id.tv_version_name);
        findViewById(cn.fenmeza.csc.R.id.tv_private).setOnClickListener(view -> {
            H5WebActivity.onStart(AboutUsActivity.this, AppConfig.url_private,false);
        });
        findViewById(cn.fenmeza.csc.R.id.tv_user_agreement).setOnClickListener(view -> {
            H5WebActivity.onStart(AboutUsActivity.this,AppConfig.url_agreement,false);
        });
        // The version name from PackageUtil is shown after a fixed label and a V prefix.
        tv_version.setText("版本号：V" + PackageUtil.getInstance().getVersionName());
        // These calls replace the lambda listeners set just above, so taps on both links are
        // handled by onClick rather than by the lambdas.
        findViewById(cn.fenmeza.csc.R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(cn.fenmeza.csc.R.id.tv_private).setOnClickListener(this);

        TextView beian = findViewById(cn.fenmeza.csc.R.id.beian);
        LinearLayout beianLine = findViewById(cn.fenmeza.csc.R.id.beianLine);
        // The filing row is hidden when either the model or its code is missing, and a hidden row
        // receives no taps. Otherwise the code is shown through toString and the row's tap opens
        // the model's filing URL.
        if (MyApplication.freeTimeModel == null || MyApplication.freeTimeModel.getF_BeianCode() == null) {
            beianLine.setVisibility(View.GONE);
        } else {
            beian.setText(MyApplication.freeTimeModel.getF_BeianCode().toString());
        }
        beianLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                H5WebActivity.onStart(mContext, MyApplication.freeTimeModel.getF_BeianUrl(), false);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id; any id without a matching branch does nothing.
        if (view.getId() == cn.fenmeza.csc.R.id.tv_user_agreement) {
            H5WebActivity.onStart(AboutUsActivity.this, AppConfig.url_agreement,false);
        } else if (view.getId() == cn.fenmeza.csc.R.id.tv_private) {
            H5WebActivity.onStart(AboutUsActivity.this, AppConfig.url_private,false);
        } else if (view.getId() == cn.fenmeza.csc.R.id.menu_contact_service) {
            startActivity(new Intent(this, ServerContactActivity.class));
        }
    }
}
