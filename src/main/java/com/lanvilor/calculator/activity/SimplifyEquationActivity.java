/*
 * Passes the raw input text to matheclipse Simplify, so the input must already be valid
 * matheclipse syntax, such as (x^2-1)/(x-1).
 */
package com.lanvilor.calculator.activity;

public class SimplifyEquationActivity extends MathBaseActivity {

    @Override
    public void initializeView() {
        super.initializeView();
        initPubTitleBar("化简", true);
        input1.setHint("表达式，如 (x^2-1)/(x-1)");
    }

    @Override
    protected String calculate() {
        return eval("Simplify(" + input1.getText() + ")").toString();
    }
}
