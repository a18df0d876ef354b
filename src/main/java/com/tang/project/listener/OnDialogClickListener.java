/*
 * Callback for a click inside a dialog, given the clicked view.
 */
package com.tang.project.listener;

import android.view.View;

public interface OnDialogClickListener {
    void onClick(View view);
}
