/*
 * Callback with no arguments for a dialog dismiss action.
 */
package com.tang.project.listener;

public interface OnDismissClickListener {
    void onClick();
}
