package com.lanvilor.calculator.calculatorplus;

/**
 * 输入状态
 */
public enum EInputState {
    // 手写输入
    HAND_WRITE,

    // OCR识别输入
    OCR_SCAN,

    // 键盘输入1
    PAD,

    // 键盘输入2
    PAD_ADVANCE,

    // 显示
    RESULT_VIEW,
}
