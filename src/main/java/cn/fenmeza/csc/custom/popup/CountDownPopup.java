/*
 * Builds a drop-down popup with one clickable row for each TimeType name, followed by a final "全部"
 * row. A click passes the row's index and text to the listener and closes the popup.
 * setPopupFadeEnable returns the same instance, so a caller can configure the popup and then call
 * showPopupWindow.
 */
package cn.fenmeza.csc.custom.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.TimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * 倒数日分类筛选：各分类依次排列，最后一项“全部”的位置是 4
 */
public class CountDownPopup extends PopupWindow {

    public CountDownPopup(Fragment fragment, OnCountDownPopupListener listener) {
        // The layout is inflated with a null parent, so the WRAP_CONTENT sizes given here set the
        // popup's size. The final true makes the popup focusable.
        super(LayoutInflater.from(fragment.getContext()).inflate(R.layout.popup_count_down, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout typesLayout = getContentView().findViewById(R.id.ll_popup_types);
        List<String> names = new ArrayList<>();
        for (TimeType type : TimeType.getTimeTypes()) {
            names.add(type.getName());
        }
        // "全部" is appended after the types, so its position equals the number of TimeTypes. With
        // no types it would be position 0.
        names.add("全部");
        for (int i = 0; i < names.size(); i++) {
            TextView item = (TextView) LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_choose_type, typesLayout, false);
            item.setText(names.get(i));
            // The index is copied into an effectively final local so that each lambda keeps its
            // own row index rather than the loop variable.
            int pos = i;
            item.setOnClickListener(v -> {
                listener.onCountDownClick(pos, names.get(pos));
                dismiss();
            });
            typesLayout.addView(item);
        }
    }

    public CountDownPopup setPopupFadeEnable(boolean fadeEnable) {
        // Passing 0 clears any animation style instead of fading.
        setAnimationStyle(fadeEnable ? android.R.style.Animation_Toast : 0);
        return this;
    }

    public void showPopupWindow(View anchor) {
        showAsDropDown(anchor);
    }

    public interface OnCountDownPopupListener {
        void onCountDownClick(int pos, String timeStr);
    }
}
