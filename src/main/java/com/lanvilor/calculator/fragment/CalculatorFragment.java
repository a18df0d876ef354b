/*
 * Shows a menu of calculator tools and starts the matching activity when one of its ten buttons is
 * tapped. CalculatorFragment_ViewBinding forwards each bound view's click to onViewClicked, which
 * switches on the view id and calls MyUtils.startActivity with the fragment's mContext. The
 * TrigActivity and PermutationActivity launches carry a Bundle that tells the shared screen which
 * mode to open in, while the other five screens start without extras.
 */
package com.lanvilor.calculator.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.fenmeza.csc.R;

import com.common.tang.fragment.MyBaseFragment;
import com.lanvilor.calculator.activity.CalculatorActivity;
import com.lanvilor.calculator.activity.MatrixCalculatorActivity;
import com.lanvilor.calculator.activity.PermutationActivity;
import com.lanvilor.calculator.activity.SimplifyEquationActivity;
import com.lanvilor.calculator.activity.SolveEquationActivity;
import com.lanvilor.calculator.activity.SystemEquationActivity;
import com.lanvilor.calculator.activity.TrigActivity;
import com.lanvilor.calculator.data.TRIG_TYPE;
import com.tang.project.utils.MyUtils;

public class CalculatorFragment extends MyBaseFragment {
    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_calculator;
    }

    /**
     * Both lifecycle overrides only call the base class and add no setup of their own.
     */
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initializeView() {
        super.initializeView();
    }


    /**
     * Every id listed here has a case in the switch below; an id added to the list without a case
     * would be bound, but its click would do nothing.
     */
    @OnClick({R.id.high_gui, R.id.menu_calculator, R.id.equation_jz, R.id.equation_jc, R.id.equation_jh, R.id.equation_system, R.id.high_pai, R.id.high_zu, R.id.high_zhan, R.id.high_zhi
    })
    public void onViewClicked(View view) {
        // The bundle is built on each click, but only the TrigActivity and PermutationActivity
        // cases fill it and pass it on.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.menu_calculator:
                MyUtils.startActivity(mContext, CalculatorActivity.class);
                break;
            case R.id.equation_jz:
                MyUtils.startActivity(mContext, MatrixCalculatorActivity.class);
                break;

            case R.id.equation_jc:
                MyUtils.startActivity(mContext, SolveEquationActivity.class);
                break;

            case R.id.equation_jh:
                MyUtils.startActivity(mContext, SimplifyEquationActivity.class);
                break;

            case R.id.equation_system:
                MyUtils.startActivity(mContext, SystemEquationActivity.class);
                break;
            case R.id.high_gui:
                // The three TrigActivity buttons share one key and differ only in its TRIG_TYPE value.
                bundle.putInt("TrigActivity", TRIG_TYPE.REDUCE);
                MyUtils.startActivity(mContext, TrigActivity.class, bundle);
                break;
            case R.id.high_pai:
                // The TYPE_NUMBER value, 0 here and 1 in the high_zu case, is the only difference
                // between the two PermutationActivity launches; the TAG string is stored under
                // itself as both key and value.
                bundle.putInt("TYPE_NUMBER", 0);
                bundle.putString(PermutationActivity.TAG, PermutationActivity.TAG);
                MyUtils.startActivity(mContext, PermutationActivity.class, bundle);
                break;
            case R.id.high_zhi:
                bundle.putInt("TrigActivity", TRIG_TYPE.EXPONENT);
                MyUtils.startActivity(mContext, TrigActivity.class, bundle);
                break;
            case R.id.high_zhan:
                bundle.putInt("TrigActivity", TRIG_TYPE.EXPAND);
                MyUtils.startActivity(mContext, TrigActivity.class, bundle);
                break;
            case R.id.high_zu:
                bundle.putInt("TYPE_NUMBER", 1);
                bundle.putString(PermutationActivity.TAG, PermutationActivity.TAG);
                MyUtils.startActivity(mContext, PermutationActivity.class, bundle);
                break;
        }
    }


}
