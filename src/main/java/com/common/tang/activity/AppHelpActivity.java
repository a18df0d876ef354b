/*
 * Shows an operation guide image. initData maps the help_type intent extra to a server type,
 * getHelpImg fetches the matching HelpVo, and Glide loads its original image URL into the single
 * ImageView.
 */
package com.common.tang.activity;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.fenmeza.csc.R;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.common.tang.net.MethodsRequest;
import com.tang.project.bean.BaseEntity;
import com.tang.project.bean.response.HelpVo;
import com.tang.project.net.retrofit.BaseObserver;
import com.tang.project.utils.MyUtils;

public class AppHelpActivity extends MyBaseAppActivity {

    ImageView helpImage;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_common_help;
    }

    @Override
    public void initializeView() {
        super.initPubTitleBar("操作指引",true);
        helpImage = findViewById(R.id.imageView_common_help);
    }

    @Override
    public void initData() {
        // Mapping: qq to TYPE_QQ, game to TYPE_DOUYIN, xuanfu to TYPE_FLOATING_WINDOW,
        // common_question to TYPE_WECHAT. A missing or other value makes no request, so the image
        // stays empty.
        String helpType = getIntent().getStringExtra("help_type");
        if(TextUtils.equals(helpType, "qq")){
            getHelpImg("TYPE_QQ");
        }else if(TextUtils.equals(helpType, "game")){
            getHelpImg("TYPE_DOUYIN");
        }else if(TextUtils.equals(helpType, "xuanfu")){
            getHelpImg("TYPE_FLOATING_WINDOW");
        }else if(TextUtils.equals(helpType, "common_question")){
            getHelpImg("TYPE_WECHAT");
        }
    }

    /**
     * 获取操作流程表
     */
    public  void  getHelpImg(String helpType){
        // Only onNext is overridden, so errors and completion are left to BaseObserver.
        MethodsRequest.getHelpImage(helpType, new BaseObserver<BaseEntity<HelpVo>>(this){
            @Override
            public void onNext(BaseEntity<HelpVo> entity) {
                if (MyUtils.isResponseSuccess(entity)) {
                    // A successful response with no data leaves the image unchanged and shows no
                    // toast.
                    if (entity.getData()!= null) {
                        LogUtils.d("thl aaa " + entity.getData().getOrgImg());
                        Glide.with(helpImage).load(entity.getData().getOrgImg()).into(helpImage);
                    }
                } else {
                    MyUtils.showToast(AppHelpActivity.this, getString(com.tang.v.R.string.net_response_invalid));
                }
            }
        });
    }
}
