/*
 * Wires CalculatorFragment's ten clickable views to its onViewClicked method and later detaches
 * them. The constructor looks up each id in the source view, keeps the view in its own field and
 * installs a debouncing listener that passes the tapped view to the fragment. unbind undoes this:
 * it clears the target, removes every listener and drops every view reference. unbind can run only
 * once per instance, and the target field records whether it already ran.
 */
package com.lanvilor.calculator.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

public class CalculatorFragment_ViewBinding implements Unbinder {
    private CalculatorFragment target;

    /**
     * There is one field per bound view, kept only so unbind can reach the view again to remove
     * its listener.
     */
    private View view2131296926;
    private View view2131296672;
    private View view2131296675;
    private View view2131296673;
    private View view2131296674;
    private View view2131296747;
    private View view2131296744;
    private View view2131296748;
    private View view2131296746;
    private View view2131296749;

    public CalculatorFragment_ViewBinding(CalculatorFragment target, View source) {
        this.target = target;

        View view;
        // Fails with an exception that includes this description when source has no view with the
        // id, so a layout missing any of the ten ids breaks binding at construction time.
        view = Utils.findRequiredView(source, R.id.menu_calculator, "method 'onViewClicked'");
        view2131296926 = view;
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until its
        // re-enable step runs on the main thread, so a fast double tap starts one activity rather
        // than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // This is the constructor parameter captured by the listener, not the field, so it
                // still points at the fragment after unbind clears the field; removing the
                // listener in unbind is what ends the forwarding.
                target.onViewClicked(clickedView);
            }
        });
        // The binding order here differs from the annotation's list and has no effect, because
        // onViewClicked chooses its action from the clicked view's id.
        view = Utils.findRequiredView(source, R.id.equation_jc, "method 'onViewClicked'");
        view2131296672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.equation_system, "method 'onViewClicked'");
        view2131296675 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.equation_jh, "method 'onViewClicked'");
        view2131296673 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.equation_jz, "method 'onViewClicked'");
        view2131296674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.high_zhan, "method 'onViewClicked'");
        view2131296747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.high_gui, "method 'onViewClicked'");
        view2131296744 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.high_zhi, "method 'onViewClicked'");
        view2131296748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.high_pai, "method 'onViewClicked'");
        view2131296746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.high_zu, "method 'onViewClicked'");
        view2131296749 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
 // Makes unbind one-shot: a second call throws instead of dereferencing the view fields that the
 // first call set to null.
 if (target == null) throw new IllegalStateException("Bindings already cleared.");
 target = null;

 // Removing each listener releases the fragment reference that the listener holds, so a view that
 // outlives the binding does not keep the fragment reachable; the field is nulled right after.
 view2131296926.setOnClickListener(null);
 view2131296926=null;
 view2131296672.setOnClickListener(null);
 view2131296672=null;
 view2131296675.setOnClickListener(null);
 view2131296675=null;
 view2131296673.setOnClickListener(null);
 view2131296673=null;
 view2131296674.setOnClickListener(null);
 view2131296674=null;
 view2131296747.setOnClickListener(null);
 view2131296747=null;
 view2131296744.setOnClickListener(null);
 view2131296744=null;
 view2131296748.setOnClickListener(null);
 view2131296748=null;
 view2131296746.setOnClickListener(null);
 view2131296746=null;
 // The last view is released the same way, after which the instance holds no view or fragment
 // references.
 view2131296749.setOnClickListener(null);
 view2131296749=null;

    }
}
