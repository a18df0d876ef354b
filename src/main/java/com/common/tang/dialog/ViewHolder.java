/*
 * Finds views inside one dialog layout and caches each result by id in a SparseArray, so repeated
 * lookups skip findViewById. An id that is not found is searched for again on each call.
 */
package com.common.tang.dialog;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
