/*
 * Binds the layout's timetableView to mTimetableView and clears that field on unbind. A second
 * unbind throws IllegalStateException.
 */
package cn.fenmeza.csc.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

import com.zhuangfei.timetable.TimetableView;

public class PerCourseFragment_ViewBinding implements Unbinder {
  private PerCourseFragment target;

  public PerCourseFragment_ViewBinding(PerCourseFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TimetableView.
    target.mTimetableView = Utils.findRequiredViewAsType(source, R.id.timetableView, "field 'mTimetableView'", TimetableView.class);
  }

  @Override
  public void unbind() {
    PerCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimetableView = null;
  }
}
