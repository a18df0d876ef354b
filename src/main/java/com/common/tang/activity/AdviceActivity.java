/*
 * Feedback screen: the user types a message and presses the confirm button, which sends it through
 * MethodsRequest.suggestion. A successful response shows a dialog whose confirm button closes the
 * page. Any other response shows a network-invalid toast.
 */
package com.common.tang.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.common.tang.dialog.MyDialog;
import com.common.tang.net.MethodsRequest;
import com.tang.project.R;
import com.tang.project.bean.BaseEntity;
import com.tang.project.bean.request.SuggestRequestBean;
import com.tang.project.bean.response.SuggestVo;
import com.tang.project.listener.OnDialogClickListener;
import com.tang.project.net.retrofit.BaseObserver;
import com.tang.project.utils.MyUtils;

/**
 * 意见反馈页面
 */
public class AdviceActivity extends MyBaseAppActivity {
    /**
     * Holds the feedback text, which is the only input copied into the request.
     */
    private EditText et_input_content;
    private EditText et_input_contact;

    @Override
    public int thisLayoutResourceId() {
        return cn.fenmeza.csc.R.layout.activity_advice;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        super.initPubTitleBar("意见反馈",true);
        et_input_content = findViewById(R.id.et_input_content);
        et_input_contact = findViewById(cn.fenmeza.csc.R.id.et_input_contact);
        // Only the confirm button is registered with this listener, so onClick does not check the
        // view id.
        findViewById(R.id.bt_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //确认按钮
        String content = et_input_content.getText().toString();
        // Empty text stops here with a toast and sends no request. Text made only of spaces is not
        // empty, so it is sent.
        if (TextUtils.isEmpty(content)) {
            showToast("反馈内容不可为空",Toast.LENGTH_SHORT);
            return;
        }
        SuggestRequestBean requestBean = new SuggestRequestBean();
        requestBean.setMessage(content);
        MethodsRequest.suggestion(requestBean, new BaseObserver<BaseEntity<SuggestVo>>(this) {
            @Override
            public void onNext(BaseEntity<SuggestVo> entity) {
                // MyUtils.isResponseSuccess decides the outcome; the SuggestVo payload itself is
                // never read.
                if (MyUtils.isResponseSuccess(entity)) {
                    MyDialog.newInstance(cn.fenmeza.csc.R.mipmap.imag_illustration_export,"反馈成功！感谢您提出的意见和想法，祝您生活愉快！")
                            .setOutCancel(true).setConfirm("好的", new OnDialogClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The page closes only from this dialog, so a failed submit
                                    // leaves the typed text in place for another try.
                                    finish();
                                }
                            }).show(getSupportFragmentManager());
                } else {
                    MyUtils.showToast(AdviceActivity.this, getString(com.tang.v.R.string.net_response_invalid));
                }
            }
        });
    }

}
