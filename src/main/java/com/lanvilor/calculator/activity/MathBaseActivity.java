/*
 * Base for the math tool screens, which share the activity_math_tool layout. initializeView finds
 * three inputs and the result view and wires the calculate button to the subclass's calculate. Any
 * RuntimeException is turned into a fixed message in the result view. Subclasses call
 * super.initializeView first, then set the title, hints and visibility. They build matheclipse
 * expression strings and use eval, equation and solutions.
 */
package com.lanvilor.calculator.activity;

import android.widget.EditText;
import android.widget.TextView;

import cn.fenmeza.csc.R;

import com.common.tang.activity.MyBaseAppActivity;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * 数学工具页的共同部分：输入框、计算按钮和结果，符号运算交给 matheclipse 的 ExprEvaluator
 */
public abstract class MathBaseActivity extends MyBaseAppActivity {
    protected EditText input1;
    protected EditText input2;
    protected EditText input3;
    private TextView resultTv;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_math_tool;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        input1 = findViewById(R.id.math_input_1);
        input2 = findViewById(R.id.math_input_2);
        input3 = findViewById(R.id.math_input_3);
        resultTv = findViewById(R.id.math_result);
        findViewById(R.id.math_calculate).setOnClickListener(v -> {
            try {
                // calculate runs on the main thread inside the click handler.
                resultTv.setText(calculate());
            } catch (RuntimeException e) {
                //语法错误、不是数字等读不懂的输入
                resultTv.setText("无法识别输入，请检查后重试");
            }
        });
    }

    protected abstract String calculate();

    protected static IExpr eval(String expression) {
        // A new evaluator is made for each call, so nothing assigned in one evaluation carries
        // over to the next.
        return new ExprEvaluator().eval(expression);
    }

    /**
     * 输入里的 "=" 换成 matheclipse 的 "=="
     */
    protected static String equation(EditText editText) {
        // Changing "==" to "=" first keeps "x==1" from becoming "x====1": it goes to "x=1" and
        // then "x==1". "x^2-5x+6=0" becomes "x^2-5x+6==0".
        return editText.getText().toString().replace("==", "=").replace("=", "==");
    }

    /**
     * Solve 的结果 {{x->2},{x->3}} 显示为每行一组解
     */
    protected static String solutions(IExpr result) {
        // A result that is not a list, such as an unevaluated Solve, is reported as unsolvable.
        if (!result.isList()) {
            return "无法求解";
        }
        StringBuilder builder = new StringBuilder();
        for (IExpr solution : (IAST) result) {
            // The first rule of each later solution starts with a newline, and further rules in
            // the same solution get two spaces. {{x->1,y->2}} gives "x = 1  y = 2".
            String separator = builder.length() == 0 ? "" : "\n";
            for (IExpr rule : (IAST) solution) {
                // Each element is cast to a list of rules; first() is the variable and second()
                // its value.
                builder.append(separator).append(rule.first()).append(" = ").append(rule.second());
                separator = "  ";
            }
        }
        // An empty list {} means Solve found no solution.
        return builder.length() == 0 ? "无解" : builder.toString();
    }
}
