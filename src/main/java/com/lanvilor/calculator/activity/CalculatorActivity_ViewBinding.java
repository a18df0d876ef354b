/*
 * Wires CalculatorActivity to its layout by looking up each view the activity uses, storing it in
 * the activity's fields and attaching click listeners that all forward to the activity's single
 * onClick method. Display views such as the edit field, result areas and recyclers are only
 * assigned. Keypad keys, toolbar toggles and the title-bar back view also get a listener, and each
 * of these is kept in its own field here. unbind clears the activity's fields, detaches every
 * listener and refuses to run again. Ids come from two R classes, so each lookup must use the
 * class that defines that id.
 */
package com.lanvilor.calculator.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

public class CalculatorActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; null means the bindings were already
     * released.
     */
    private CalculatorActivity target;

    /**
     * Each of these 26 fields holds one view that got a click listener, so unbind can detach it
     * even where the activity keeps no field for that view.
     */
    private View view7f0a007f;
    private View view7f0a007c;
    private View view7f0a007e;
    private View view7f0a007d;
    private View view7f0a006d;
    private View view7f0a007a;
    private View view7f0a00ad;
    private View view7f0a006a;
    private View view7f0a0070;
    private View view7f0a0068;
    private View view7f0a0071;
    private View view7f0a00b7;
    private View view7f0a00b0;
    private View view7f0a00b5;
    private View view7f0a00b1;
    private View view7f0a00b6;
    private View view7f0a00b8;
    private View view7f0a00ba;
    private View view7f0a00ab;
    private View view7f0a00b9;
    private View view7f0a0077;
    private View view7f0a0078;
    private View view7f0a0076;
    private View view7f0a006f;
    private View view7f0a006e;
    private View view7f0a00d4;

    /**
     * Searches from the window's decor view, so the layout must already be set on the activity or
     * the required lookups below fail.
     */
    public CalculatorActivity_ViewBinding(CalculatorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws, and the
     * description string names the field or method in the error message.
     */
    public CalculatorActivity_ViewBinding(final CalculatorActivity target, View source) {
        this.target = target;

        // Reused for each clickable view; its value is copied into a dedicated field before the
        // next lookup overwrites it.
        View view;
        // Plain lookups like these only assign the view to the activity and attach no listener.
        target.calculatorSkinImg = Utils.findRequiredViewAsType(source, R.id.calculator_skin, "field 'calculatorSkinImg'", ImageView.class);
        target.calc_edit = Utils.findRequiredViewAsType(source, R.id.calc_edit, "field 'calc_edit'", EditText.class);
        target.calc_relative = Utils.findRequiredViewAsType(source, R.id.calc_relative, "field 'calc_relative'", RelativeLayout.class);
        target.calc_big_txt = Utils.findRequiredViewAsType(source, R.id.calc_big_txt, "field 'calc_big_txt'", TextView.class);
        // Looked up once as a plain View and then cast for the field, so the field and the
        // listener refer to the same view instance.
        view = Utils.findRequiredView(source, R.id.btn_calculator, "field 'calc_calculator' and method 'onClick'");
        // castView throws if the view is not an ImageView, naming calc_calculator in the message.
        target.calc_calculator = Utils.castView(view, R.id.btn_calculator, "field 'calc_calculator'", ImageView.class);
        // Stored so unbind can remove this listener later.
        view7f0a007f = view;
        // The debouncing listener passes a press on to the activity and filters rapid repeated
        // presses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's onClick receives only the pressed view, so it must tell keys
                // apart by that view or its id.
                target.onClick(p0);
            }
        });
        target.calc_recycle = Utils.findRequiredViewAsType(source, R.id.calc_recycle, "field 'calc_recycle'", RecyclerView.class);
        // The clear key is bound the same way as the calculator button above: field, listener and
        // a stored handle for unbind.
        view = Utils.findRequiredView(source, R.id.btn_clear, "field 'mbtn_clear' and method 'onClick'");
        target.mbtn_clear = Utils.castView(view, R.id.btn_clear, "field 'mbtn_clear'", TextView.class);
        view7f0a007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_except and btn_except1 are two separate keys, each with its own field and listener,
        // and both still end in the same onClick.
        view = Utils.findRequiredView(source, R.id.btn_except, "field 'mbtn_except' and method 'onClick'");
        target.mbtn_except = Utils.castView(view, R.id.btn_except, "field 'mbtn_except'", TextView.class);
        view7f0a007e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_except1, "field 'mbtn_except1' and method 'onClick'");
        target.mbtn_except1 = Utils.castView(view, R.id.btn_except1, "field 'mbtn_except1'", TextView.class);
        view7f0a007d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Multiply key; like the other operator keys it is cast to TextView, so the layout must
        // keep that widget type here.
        view = Utils.findRequiredView(source, R.id.btn_multiply, "field 'mbtn_multiply' and method 'onClick'");
        target.mbtn_multiply = Utils.castView(view, R.id.btn_multiply, "field 'mbtn_multiply'", TextView.class);
        view7f0a006d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The delete key is cast to ImageView, unlike the TextView keys around it, so changing its
        // widget type in the layout means changing this cast and the activity field too.
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mbtn_delete' and method 'onClick'");
        target.mbtn_delete = Utils.castView(view, R.id.btn_delete, "field 'mbtn_delete'", ImageView.class);
        view7f0a007a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Less and plus keys reach the shared handler only as a View, so which operator was
        // pressed is known from R.id.btn_less or R.id.btn_plus.
        view = Utils.findRequiredView(source, R.id.btn_less, "field 'mbtn_less' and method 'onClick'");
        target.mbtn_less = Utils.castView(view, R.id.btn_less, "field 'mbtn_less'", TextView.class);
        view7f0a00ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_plus, "field 'mbtn_plus' and method 'onClick'");
        target.mbtn_plus = Utils.castView(view, R.id.btn_plus, "field 'mbtn_plus'", TextView.class);
        view7f0a006a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The equal key shares the one handler with every other key, so any evaluation on press
        // happens in the activity, not here.
        view = Utils.findRequiredView(source, R.id.btn_equal, "field 'mbtn_equal' and method 'onClick'");
        target.mbtn_equal = Utils.castView(view, R.id.btn_equal, "field 'mbtn_equal'", TextView.class);
        view7f0a0070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Digit keys one to nine, zero and the point repeat this pattern. Each key's handle is the
        // field assigned right after its own lookup, so match handles by the id passed to
        // findRequiredView, not by field order.
        view = Utils.findRequiredView(source, R.id.btn_one, "field 'mbtn_one' and method 'onClick'");
        target.mbtn_one = Utils.castView(view, R.id.btn_one, "field 'mbtn_one'", TextView.class);
        view7f0a0068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_two, "field 'mbtn_two' and method 'onClick'");
        target.mbtn_two = Utils.castView(view, R.id.btn_two, "field 'mbtn_two'", TextView.class);
        view7f0a0071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_three, "field 'mbtn_three' and method 'onClick'");
        target.mbtn_three = Utils.castView(view, R.id.btn_three, "field 'mbtn_three'", TextView.class);
        view7f0a00b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_four, "field 'mbtn_four' and method 'onClick'");
        target.mbtn_four = Utils.castView(view, R.id.btn_four, "field 'mbtn_four'", TextView.class);
        view7f0a00b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_five, "field 'mbtn_five' and method 'onClick'");
        target.mbtn_five = Utils.castView(view, R.id.btn_five, "field 'mbtn_five'", TextView.class);
        view7f0a00b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_six, "field 'mbtn_six' and method 'onClick'");
        target.mbtn_six = Utils.castView(view, R.id.btn_six, "field 'mbtn_six'", TextView.class);
        view7f0a00b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_seven, "field 'mbtn_seven' and method 'onClick'");
        target.mbtn_seven = Utils.castView(view, R.id.btn_seven, "field 'mbtn_seven'", TextView.class);
        view7f0a00b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_eight, "field 'mbtn_eight' and method 'onClick'");
        target.mbtn_eight = Utils.castView(view, R.id.btn_eight, "field 'mbtn_eight'", TextView.class);
        view7f0a00b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_nine, "field 'mbtn_nine' and method 'onClick'");
        target.mbtn_nine = Utils.castView(view, R.id.btn_nine, "field 'mbtn_nine'", TextView.class);
        view7f0a00ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_zero, "field 'mbtn_zero' and method 'onClick'");
        target.mbtn_zero = Utils.castView(view, R.id.btn_zero, "field 'mbtn_zero'", TextView.class);
        view7f0a00ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The point key is the last keypad view bound; the containers and title views after it get
        // no listener.
        view = Utils.findRequiredView(source, R.id.btn_point, "field 'mbtn_point' and method 'onClick'");
        target.mbtn_point = Utils.castView(view, R.id.btn_point, "field 'mbtn_point'", TextView.class);
        view7f0a00b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Field calcLinear is bound from id cal_board, so go by the id, not the field name, when
        // editing the layout.
        target.calcLinear = Utils.findRequiredViewAsType(source, R.id.cal_board, "field 'calcLinear'", LinearLayout.class);
        target.calResultBg = Utils.findRequiredViewAsType(source, R.id.cal_result_bg, "field 'calResultBg'", RelativeLayout.class);
        target.calTitleBar = Utils.findRequiredViewAsType(source, R.id.cal_title_bar, "field 'calTitleBar'", RelativeLayout.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'backImg'", ImageView.class);
        // This id comes from com.tang.project.R, not the imported R class, so the title text view
        // is found through that class's id.
        target.titleTv = Utils.findRequiredViewAsType(source, com.tang.project.R.id.pub_title_title, "field 'titleTv'", TextView.class);
        // The sound toggle is cast to ImageView and its click goes to the same onClick as the
        // keys.
        view = Utils.findRequiredView(source, R.id.cal_sound, "field 'calSound' and method 'onClick'");
        target.calSound = Utils.castView(view, R.id.cal_sound, "field 'calSound'", ImageView.class);
        view7f0a0077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The shock toggle is handled the same way: cast to ImageView, listener forwarding to
        // onClick, handle kept for unbind.
        view = Utils.findRequiredView(source, R.id.cal_shock, "field 'calShock' and method 'onClick'");
        target.calShock = Utils.castView(view, R.id.cal_shock, "field 'calShock'", ImageView.class);
        view7f0a0078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Field calBigSwitch is bound from id cal_bigswitch; the cast must stay TextView to match
        // the field's declared type.
        view = Utils.findRequiredView(source, R.id.cal_bigswitch, "field 'calBigSwitch' and method 'onClick'");
        target.calBigSwitch = Utils.castView(view, R.id.cal_bigswitch, "field 'calBigSwitch'", TextView.class);
        view7f0a0076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The history and copy controls complete the 25 clickable views that also have an activity
        // field.
        view = Utils.findRequiredView(source, R.id.cal_history, "field 'calHistory' and method 'onClick'");
        target.calHistory = Utils.castView(view, R.id.cal_history, "field 'calHistory'", TextView.class);
        view7f0a006f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cal_copy, "field 'calCopy' and method 'onClick'");
        target.calCopy = Utils.castView(view, R.id.cal_copy, "field 'calCopy'", TextView.class);
        view7f0a006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining display views are assigned without listeners.
        target.soundRecycle = Utils.findRequiredViewAsType(source, R.id.cal_sound_recycle, "field 'soundRecycle'", RecyclerView.class);
        target.calSuspension = Utils.findRequiredViewAsType(source, R.id.cal_suspension, "field 'calSuspension'", TextView.class);
        // calResult and calResultBg are separate views, from ids cal_result and cal_result_bg,
        // both cast to RelativeLayout.
        target.calResult = Utils.findRequiredViewAsType(source, R.id.cal_result, "field 'calResult'", RelativeLayout.class);
        // The back view is looked up only for its click and has no activity field, so view7f0a00d4
        // is the sole reference through which unbind can detach it.
        view = Utils.findRequiredView(source, com.tang.project.R.id.pub_title_back, "method 'onClick'");
        view7f0a00d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Call this at most once. Afterwards all of the activity's bound view fields are null, so code
     * that still uses them will fail.
     */
    @Override
    public void unbind() {
        CalculatorActivity target = this.target;
        // A second call throws here instead of failing on the null handles below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so if a later step fails the binding is still marked as
        // released.
        this.target = null;

        // Each of the 38 view fields set in the constructor is cleared here, including those whose
        // views also have a listener.
        target.calculatorSkinImg = null;
        target.calc_edit = null;
        target.calc_relative = null;
        target.calc_big_txt = null;
        target.calc_calculator = null;
        target.calc_recycle = null;
        target.mbtn_clear = null;
        target.mbtn_except = null;
        target.mbtn_except1 = null;
        target.mbtn_multiply = null;
        target.mbtn_delete = null;
        target.mbtn_less = null;
        target.mbtn_plus = null;
        target.mbtn_equal = null;
        target.mbtn_one = null;
        target.mbtn_two = null;
        target.mbtn_three = null;
        target.mbtn_four = null;
        target.mbtn_five = null;
        target.mbtn_six = null;
        target.mbtn_seven = null;
        target.mbtn_eight = null;
        target.mbtn_nine = null;
        target.mbtn_zero = null;
        target.mbtn_point = null;
        target.calcLinear = null;
        target.calResultBg = null;
        target.calTitleBar = null;
        target.backImg = null;
        target.titleTv = null;
        target.calSound = null;
        target.calShock = null;
        target.calBigSwitch = null;
        target.calHistory = null;
        target.calCopy = null;
        target.soundRecycle = null;
        target.calSuspension = null;
        target.calResult = null;

        // Listeners are removed through the stored handles, because the activity fields are
        // already null at this point.
        view7f0a007f.setOnClickListener(null);
        view7f0a007f = null;
        view7f0a007c.setOnClickListener(null);
        view7f0a007c = null;
        view7f0a007e.setOnClickListener(null);
        view7f0a007e = null;
        view7f0a007d.setOnClickListener(null);
        view7f0a007d = null;
        view7f0a006d.setOnClickListener(null);
        view7f0a006d = null;
        view7f0a007a.setOnClickListener(null);
        view7f0a007a = null;
        view7f0a00ad.setOnClickListener(null);
        view7f0a00ad = null;
        view7f0a006a.setOnClickListener(null);
        view7f0a006a = null;
        view7f0a0070.setOnClickListener(null);
        view7f0a0070 = null;
        view7f0a0068.setOnClickListener(null);
        view7f0a0068 = null;
        view7f0a0071.setOnClickListener(null);
        view7f0a0071 = null;
        view7f0a00b7.setOnClickListener(null);
        view7f0a00b7 = null;
        view7f0a00b0.setOnClickListener(null);
        view7f0a00b0 = null;
        view7f0a00b5.setOnClickListener(null);
        view7f0a00b5 = null;
        view7f0a00b1.setOnClickListener(null);
        view7f0a00b1 = null;
        view7f0a00b6.setOnClickListener(null);
        view7f0a00b6 = null;
        view7f0a00b8.setOnClickListener(null);
        view7f0a00b8 = null;
        view7f0a00ba.setOnClickListener(null);
        view7f0a00ba = null;
        view7f0a00ab.setOnClickListener(null);
        view7f0a00ab = null;
        view7f0a00b9.setOnClickListener(null);
        view7f0a00b9 = null;
        view7f0a0077.setOnClickListener(null);
        view7f0a0077 = null;
        view7f0a0078.setOnClickListener(null);
        view7f0a0078 = null;
        view7f0a0076.setOnClickListener(null);
        view7f0a0076 = null;
        view7f0a006f.setOnClickListener(null);
        view7f0a006f = null;
        view7f0a006e.setOnClickListener(null);
        view7f0a006e = null;
        // The back view's listener goes last, and after it the binding holds no view references.
        view7f0a00d4.setOnClickListener(null);
        view7f0a00d4 = null;
    }
}
