/*
 * Shows a floating keypad in an overlay window for as long as the service runs: onCreate adds the
 * window and onDestroy removes it. Each key's text is appended to the display. "=" sends the text
 * through CalculatorActivity.exec, formats the result to five decimals and passes it to
 * CalculatorActivity.subZeroAndDot. The overlay permission must already be granted, or addView
 * throws.
 */
package com.lanvilor.calculator.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import cn.fenmeza.csc.R;

import com.lanvilor.calculator.activity.CalculatorActivity;

import java.text.DecimalFormat;

/**
 * 悬浮窗计算器：显示在其他应用之上的小键盘，算式交给 CalculatorActivity.exec 计算，点关闭结束
 */
public class CalculatorService extends Service {
    private WindowManager windowManager;
    private View floatView;
    private TextView display;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00000");

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatView = LayoutInflater.from(this).inflate(R.layout.layout_calculator_window, null);
        display = floatView.findViewById(R.id.float_display);
        //每个按键的文字就是它输入的字符
        ViewGroup keys = floatView.findViewById(R.id.float_keys);
        // Every child of float_keys must be a ViewGroup row of TextView keys, or the casts throw
        // ClassCastException.
        for (int i = 0; i < keys.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) keys.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                row.getChildAt(j).setOnClickListener(v -> onKey(((TextView) v).getText().toString()));
            }
        }
        floatView.findViewById(R.id.float_clear).setOnClickListener(v -> display.setText(""));
        // stopSelf leads to onDestroy, which removes the window.
        floatView.findViewById(R.id.float_close).setOnClickListener(v -> stopSelf());
        // Android 8.0 and later require TYPE_APPLICATION_OVERLAY for app overlays.
        // FLAG_NOT_FOCUSABLE leaves keyboard focus with the app underneath and passes touches
        // outside the keypad to the windows behind.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        windowManager.addView(floatView, params);
    }

    private void onKey(String key) {
        // Clears any error hint left by a failed evaluation as soon as a key is pressed.
        display.setHint("");
        String text = display.getText().toString();
        // Keys other than "=" are appended without checks, so a bad expression is only caught when
        // evaluated.
        if (!key.equals("=")) {
            display.setText(text + key);
        } else if (!text.isEmpty()) {
            try {
                // DecimalFormat always writes five decimals with half-even rounding, so 2 becomes
                // "2.00000". It uses the default locale's separators.
                display.setText(CalculatorActivity.subZeroAndDot(decimalFormat.format(Double.parseDouble(CalculatorActivity.exec(text)))));
            } catch (RuntimeException e) {
                //除数为 0 或算式不完整
                display.setText("");
                // The display is emptied and the error moves to the hint, so the next key starts a
                // new expression.
                display.setHint("错误表达式");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Without removeView the keypad would stay on screen after the service stops.
        windowManager.removeView(floatView);
        super.onDestroy();
    }
}
