/*
 * Hosts CalculatorFragment in a plain FragmentActivity, clicks one of its entries and builds the
 * activity named in the started intent. It then fills up to three inputs, presses calculate and
 * reads the result text. Because the screen class comes from the intent, run works for every entry
 * without naming its activity. The tests cover matrices, permutations and combinations, equation
 * solving, simplification, linear systems, trig rewrites and the message shown for unreadable
 * input.
 */
package com.lanvilor.calculator.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.fenmeza.csc.R;

import com.lanvilor.calculator.fragment.CalculatorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MathToolsJobsTest {
    /**
     * run fills these fields in order, so it takes at most three inputs.
     */
    private static final int[] INPUTS = {R.id.math_input_1, R.id.math_input_2, R.id.math_input_3};

    /** Presses an entry of the calculator tab and returns the started intent. */
    private static Intent open(int entryId) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its entry views exist before the click.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CalculatorFragment()).commitNow();
        host.findViewById(entryId).performClick();
        // Idling lets the click's posted work run, so the activity start is recorded before it is
        // read.
        shadowOf(getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    /** Opens the screen from the tab, types the inputs, presses the button and reads the result. */
    private static String run(int entryId, String... inputs) {
        Intent intent = open(entryId);
        Activity screen = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        for (int i = 0; i < inputs.length; i++) {
            ((EditText) screen.findViewById(INPUTS[i])).setText(inputs[i]);
        }
        screen.findViewById(R.id.math_calculate).performClick();
        return ((TextView) screen.findViewById(R.id.math_result)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The unchecked cast trusts the intent to name an Activity, and an unknown class name
            // fails the test with an AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void calculatorTabOpensTheCalculator() {
        assertEquals(CalculatorActivity.class.getName(), open(R.id.menu_calculator).getComponent().getClassName());
    }

    @Test
    public void matrix() {
        // Rows are split by newlines and entries by spaces, so A = [[1,2],[3,4]], and det = 1*4 -
        // 2*3 = -2.
        String result = run(R.id.equation_jz, "1 2\n3 4", "5 6\n7 8");
        assertTrue(result, result.contains("det(A) = -2"));
        // The inverse is (1/-2)*[[4,-2],[-3,1]] = [[-2,1],[3/2,-1/2]], with the halves kept as
        // fractions.
        assertTrue(result, result.contains("A⁻¹ = {{-2,1},\n {3/2,-1/2}}"));
        assertTrue(result, result.contains("A + B = {{6,8},{10,12}}"));
        // The first row of A×B is 1*5+2*7 = 19 and 1*6+2*8 = 22.
        assertTrue(result, result.contains("A × B = {{19,22},\n {43,50}}"));
        // det = 1*4 - 2*2 = 0, so A has no inverse. B is 1 x 3, so the sum fails on size, and the
        // product fails because A's two columns do not match B's one row.
        result = run(R.id.equation_jz, "1 2\n2 4", "1 2 3");
        assertTrue(result, result.contains("A⁻¹ = 不可逆"));
        assertTrue(result, result.contains("A + B = 尺寸不同，无法相加"));
        assertTrue(result, result.contains("A × B = A 的列数不等于 B 的行数，无法相乘"));
    }

    @Test
    public void permutationsAndCombinations() {
        // A(5,2) = 5*4 = 20, and C(5,2) = 20/2! = 10. When m > n, the range message is shown
        // instead.
        assertEquals("A(5,2) = 20", run(R.id.high_pai, "5", "2"));
        assertEquals("C(5,2) = 10", run(R.id.high_zu, "5", "2"));
        assertEquals("需要 0 ≤ m ≤ n", run(R.id.high_zu, "2", "5"));
    }

    @Test
    public void solveEquation() {
        // x^2-5x+6 factors as (x-2)(x-3), so the roots are listed one per line.
        assertEquals("x = 2\nx = 3", run(R.id.equation_jc, "x^2-5x+6=0"));
    }

    @Test
    public void unreadableInputGivesAMessage() {
        assertEquals("无法识别输入，请检查后重试", run(R.id.equation_jc, "x^2-="));
    }

    @Test
    public void simplifyExpression() {
        // (x^2-1)/(x-1) cancels to x+1, which is written as "1+x".
        assertEquals("1+x", run(R.id.equation_jh, "(x^2-1)/(x-1)"));
    }

    @Test
    public void systemOfLinearEquations() {
        // Adding the two equations gives 2x = 4, so x = 2 and then y = 1.
        assertEquals("x = 2  y = 1", run(R.id.equation_system, "x+y=3", "x-y=1"));
        assertEquals("x = 1  y = 2  z = 3", run(R.id.equation_system, "x+y+z=6", "x-y=-1", "y+z=5"));
    }

    @Test
    public void trigonometry() {
        assertEquals("2*Cos(x)*Sin(x)", run(R.id.high_zhan, "sin(2x)"));
        assertEquals("Sin(2*x)", run(R.id.high_gui, "2*sin(x)*cos(x)"));
        // The exponential form of sin(x) is written with E and I.
        assertEquals("(I*1/2)/E^(I*x)-I*1/2*E^(I*x)", run(R.id.high_zhi, "sin(x)"));
    }
}
