/*
 * Edits three stored preferences through SPUtils: a seek bar for the number of decimal places and
 * two switches. Each change is written at once, with no separate save step.
 */
package com.common.tang.activity;

import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvilor.calculator.utils.SPUtils;

import cn.fenmeza.csc.R;

/**
 * 设置：计算器的小数位数、量级提示与大字号
 */
public class SettingActivity extends MyBaseAppActivity {

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        initPubTitleBar("设置", true);
        TextView littleTv = findViewById(R.id.tv_little_number);
        SeekBar littleSb = findViewById(R.id.sb_little_number);
        // Defaults to 5 places when nothing is stored yet, and the stored value is cast straight
        // to int.
        int little = (int) SPUtils.get(this, "little_number", 5);
        littleSb.setProgress(little);
        littleTv.setText("小数位数：" + little);
        littleSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every step of a drag is written, not only the final position.
                SPUtils.put(SettingActivity.this, "little_number", progress);
                littleTv.setText("小数位数：" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        initSwitch(findViewById(R.id.sw_liangji), "liangji");
        initSwitch(findViewById(R.id.sw_big_size), "big_size");
    }

    /**
     * Loads the stored flag, false when absent, and writes it back under the same key on every
     * toggle.
     */
    private void initSwitch(CompoundButton button, String key) {
        button.setChecked((boolean) SPUtils.get(this, key, false));
        button.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.put(this, key, isChecked));
    }
}
