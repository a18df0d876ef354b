/*
 * Solves one equation for x. equation() turns "=" into "==", Solve(...,x) runs on it, and
 * solutions() prints one root per line, so x^2-5x+6=0 gives two lines.
 */
package com.lanvilor.calculator.activity;

public class SolveEquationActivity extends MathBaseActivity {

    @Override
    public void initializeView() {
        super.initializeView();
        initPubTitleBar("解方程", true);
        input1.setHint("含 x 的方程，如 x^2-5x+6=0");
    }

    @Override
    protected String calculate() {
        return solutions(eval("Solve(" + equation(input1) + ",x)"));
    }
}
