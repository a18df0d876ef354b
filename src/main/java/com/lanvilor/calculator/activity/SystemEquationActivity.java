/*
 * Solves two equations in x and y, or three in x, y and z when the third input has text. It builds
 * Solve({eq1,eq2[,eq3]},{x,y[,z]}) and formats the result with solutions().
 */
package com.lanvilor.calculator.activity;

import android.view.View;

public class SystemEquationActivity extends MathBaseActivity {

    @Override
    public void initializeView() {
        super.initializeView();
        initPubTitleBar("解方程组", true);
        input1.setHint("方程 1，如 x+y=3");
        input2.setHint("方程 2，如 x-y=1");
        input3.setHint("方程 3（三元时填写，未知数 x、y、z）");
        input2.setVisibility(View.VISIBLE);
        input3.setVisibility(View.VISIBLE);
    }

    @Override
    protected String calculate() {
        String equations = equation(input1) + "," + equation(input2);
        String variables = "x,y";
        // Only the text length is tested. x+y=3 with x-y=1 and an empty third input gives "x = 2
        // y = 1".
        if (input3.length() > 0) {
            equations += "," + equation(input3);
            variables += ",z";
        }
        return solutions(eval("Solve({" + equations + "},{" + variables + "})"));
    }
}
