/*
 * Turns the two text inputs into matheclipse nested lists with matrix(), recording each size, and
 * builds one report. It gives the determinant and inverse of A when A is square, the sum when the
 * sizes match, and the product when A's columns equal B's rows. A malformed entry in either input
 * throws before anything is evaluated, and MathBaseActivity then shows its error text.
 */
package com.lanvilor.calculator.activity;

import android.view.View;
import android.widget.EditText;

import org.matheclipse.core.interfaces.IExpr;

import java.util.Arrays;

public class MatrixCalculatorActivity extends MathBaseActivity {

    @Override
    public void initializeView() {
        super.initializeView();
        initPubTitleBar("矩阵计算", true);
        input1.setHint("矩阵 A：每行一排数字，用空格隔开\n如：1 2\n3 4");
        input2.setHint("矩阵 B：同上");
        input2.setVisibility(View.VISIBLE);
    }

    @Override
    protected String calculate() {
        int[] sizeA = new int[2];
        int[] sizeB = new int[2];
        String a = matrix(input1, sizeA);
        // B is parsed before any result is built, so a bad B fails the whole report even when A
        // alone is valid.
        String b = matrix(input2, sizeB);
        StringBuilder result = new StringBuilder();
        if (sizeA[0] != sizeA[1]) {
            result.append("A 不是方阵，没有行列式和逆矩阵");
        } else {
            IExpr det = eval("Det(" + a + ")");
            // The inverse is evaluated only when the determinant is not zero.
            result.append("det(A) = ").append(det).append("\n\nA⁻¹ = ").append(det.isZero() ? "不可逆" : eval("Inverse(" + a + ")"));
        }
        result.append("\n\nA + B = ").append(Arrays.equals(sizeA, sizeB) ? eval(a + "+" + b) : "尺寸不同，无法相加");
        // "." is matheclipse's matrix product; a 2×3 times a 3×2 gives a 2×2.
        result.append("\n\nA × B = ").append(sizeA[1] == sizeB[0] ? eval(a + "." + b) : "A 的列数不等于 B 的行数，无法相乘");
        return result.toString();
    }

    /**
     * 每行一排数字 → {{1,2},{3,4}}，size 记下行数和列数
     */
    private static String matrix(EditText editText, int[] size) {
        // The \s* around each newline also swallows blank lines between rows. Empty input leaves
        // one empty row, which fails the number check below.
        String[] lines = editText.getText().toString().trim().split("\\s*\n\\s*");
        StringBuilder builder = new StringBuilder("{");
        for (int i = 0; i < lines.length; i++) {
            String[] numbers = lines[i].split("[\\s,]+");
            for (String number : numbers) {
                // Allows an optional minus, digits and an optional decimal part, so "+2", ".5" and
                // "1e3" throw.
                if (!number.matches("-?\\d+(\\.\\d+)?")) {
                    throw new NumberFormatException(number);
                }
            }
            // Every row must have as many entries as the first row.
            if (i > 0 && numbers.length != size[1]) {
                throw new IllegalArgumentException("每行的数字个数不同");
            }
            size[1] = numbers.length;
            // "1 2\n3 4" becomes "{{1,2},{3,4}}" with size {2,2}.
            builder.append(i == 0 ? "{" : ",{").append(String.join(",", numbers)).append("}");
        }
        size[0] = lines.length;
        return builder.append("}").toString();
    }
}
