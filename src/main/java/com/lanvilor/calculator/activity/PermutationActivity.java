/*
 * Reads n and m as ints, requires 0 ≤ m ≤ n, and evaluates A(n,m) with FactorialPower or C(n,m)
 * with Binomial. The choice comes from the TYPE_NUMBER extra read in initializeView.
 */
package com.lanvilor.calculator.activity;

import android.text.InputType;
import android.view.View;

/**
 * TYPE_NUMBER 0：排列 A(n,m)，1：组合 C(n,m)
 */
public class PermutationActivity extends MathBaseActivity {
    public static String TAG = "PermutationActivity";
    private int typeNumber;

    @Override
    public void initializeView() {
        super.initializeView();
        typeNumber = getIntent().getIntExtra("TYPE_NUMBER", 0);
        initPubTitleBar(typeNumber == 0 ? "排列" : "组合", true);
        input1.setHint("n（整数）");
        input2.setHint("m（整数，m ≤ n）");
        input1.setInputType(InputType.TYPE_CLASS_NUMBER);
        input2.setInputType(InputType.TYPE_CLASS_NUMBER);
        input2.setVisibility(View.VISIBLE);
    }

    @Override
    protected String calculate() {
        // Empty input or a number beyond int range throws NumberFormatException, which the base
        // class shows as its error text.
        int n = Integer.parseInt(input1.getText().toString());
        int m = Integer.parseInt(input2.getText().toString());
        if (m < 0 || m > n) {
            return "需要 0 ≤ m ≤ n";
        }
        if (typeNumber == 0) {
            // The results are computed by matheclipse, not in int. For n=5, m=2, FactorialPower
            // gives 5·4 = 20 and Binomial gives 10.
            return "A(" + n + "," + m + ") = " + eval("FactorialPower(" + n + "," + m + ")");
        }
        return "C(" + n + "," + m + ") = " + eval("Binomial(" + n + "," + m + ")");
    }
}
