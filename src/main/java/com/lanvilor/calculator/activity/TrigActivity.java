/*
 * Picks one matheclipse trig transform from the "TrigActivity" int extra, sets the title to match,
 * and applies that transform to the raw input text. TrigExpand and TrigReduce match the TRIG_TYPE
 * constants. Any other value, including a missing extra when 0 matches neither constant, uses
 * TrigToExp.
 */
package com.lanvilor.calculator.activity;

import com.lanvilor.calculator.data.TRIG_TYPE;

public class TrigActivity extends MathBaseActivity {
    private String function;

    @Override
    public void initializeView() {
        super.initializeView();
        String title;
        switch (getIntent().getIntExtra("TrigActivity", 0)) {
            // Case labels need TRIG_TYPE's fields to be compile-time int constants.
            case TRIG_TYPE.EXPAND:
                title = "三角展开";
                function = "TrigExpand";
                break;
            case TRIG_TYPE.REDUCE:
                title = "三角约化";
                function = "TrigReduce";
                break;
            default:
                title = "指数形式";
                function = "TrigToExp";
                break;
        }
        initPubTitleBar(title, true);
        input1.setHint("三角函数表达式，如 sin(2x)");
    }

    @Override
    protected String calculate() {
        return eval(function + "(" + input1.getText() + ")").toString();
    }
}
