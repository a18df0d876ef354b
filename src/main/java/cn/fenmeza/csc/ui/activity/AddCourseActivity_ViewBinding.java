/*
 * Connects AddCourseActivity's bound fields and click handler to the views of its layout. The
 * constructor looks up each view by resource id, stores it in the matching activity field, and
 * attaches debouncing listeners that forward clicks on four views to the activity's onClick. The
 * view fields with odd names keep those clicked views so unbind can detach them. unbind clears
 * every bound field and listener and may be called only once.
 */
package cn.fenmeza.csc.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

public class AddCourseActivity_ViewBinding implements Unbinder {
  private AddCourseActivity target;

  private View view7f09008b;

  private View view7f09031a;

  private View view7f090229;

  private View view7f09031d;

  public AddCourseActivity_ViewBinding(AddCourseActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public AddCourseActivity_ViewBinding(final AddCourseActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when a view is missing or has the wrong type, so a layout without
    // one of these ids fails at binding time.
    target.mLayoutLocationContainer = Utils.findRequiredViewAsType(source, R.id.ll_location_container, "field 'mLayoutLocationContainer'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.addCourseLl = Utils.findRequiredViewAsType(source, R.id.ll_add_course, "field 'addCourseLl'", LinearLayout.class);
    // The colour swatch is both a bound field and a click target, so it is found once and then
    // cast into the field.
    view = Utils.findRequiredView(source, R.id.img_course_bg, "field 'courseBgImg' and method 'onClick'");
    target.courseBgImg = Utils.castView(view, R.id.img_course_bg, "field 'courseBgImg'", ImageView.class);
    view7f090229 = view;
    // The debouncing listener ignores a click that comes straight after another one, so a double
    // tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.courseNameEt = Utils.findRequiredViewAsType(source, R.id.et_course_name, "field 'courseNameEt'", EditText.class);
    target.teacherEt = Utils.findRequiredViewAsType(source, R.id.et_teacher, "field 'teacherEt'", EditText.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_title_menu, "method 'onClick'");
    view7f09031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_left_title, "method 'onClick'");
    view7f09031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddCourseActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutLocationContainer = null;
    target.nestedScrollView = null;
    target.addCourseLl = null;
    target.courseBgImg = null;
    target.courseNameEt = null;
    target.teacherEt = null;
    target.remarkEt = null;

    // Clearing the listeners stops the views from holding the activity through the forwarding
    // callbacks.
    view7f090229.setOnClickListener(null);
    view7f090229 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f09031d.setOnClickListener(null);
    view7f09031d = null;
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
  }
}
