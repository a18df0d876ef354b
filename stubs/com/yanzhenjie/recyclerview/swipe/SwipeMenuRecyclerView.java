/* Stand-in for SwipeRecyclerView's SwipeMenuRecyclerView: a RecyclerView whose rows, dragged left, slide open over their right menu; tapping an item tells the listener (written from its callers in this app). */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {
    private final int touchSlop;
    private SwipeMenuCreator creator;
    private SwipeMenuItemClickListener listener;
    /** The row being dragged or shown open, its right menu and adapter position. */
    private View row;
    private SwipeMenu menu;
    private int rowPosition;
    private float downX, downY, startTranslation;
    private boolean dragging, ownGesture;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.listener = listener;
    }

    public void smoothCloseMenu() {
        if (row != null) {
            row.setTranslationX(0);
            row = null;
            invalidate();
        }
    }

    private boolean inMenu(float x, float y) {
        return row != null && x >= row.getRight() + row.getTranslationX() && y >= row.getTop() && y < row.getBottom();
    }

    /** Takes the row under the touch for dragging when its creator gives it a right menu. */
    private boolean startDrag() {
        View child = findChildViewUnder(downX, downY);
        // Only plain rows (view type 0) swipe, not a BaseQuickAdapter's header or empty view.
        if (creator == null || child == null || getChildViewHolder(child).getItemViewType() != 0) {
            return false;
        }
        ViewHolder holder = getChildViewHolder(child);
        SwipeMenu right = new SwipeMenu();
        creator.onCreateMenu(new SwipeMenu(), right, holder.getItemViewType());
        if (right.items.isEmpty()) {
            return false;
        }
        row = child;
        menu = right;
        rowPosition = holder.getAdapterPosition();
        startTranslation = child.getTranslationX();
        dragging = true;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            dragging = false;
            // While a menu is open, a touch either hits it or only closes it.
            ownGesture = row != null;
            if (ownGesture && !inMenu(downX, downY)) {
                smoothCloseMenu();
            }
            if (ownGesture) {
                return true;
            }
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - downX;
            if (dx < -touchSlop && -dx > Math.abs(e.getY() - downY) && startDrag()) {
                ownGesture = true;
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!ownGesture) {
            return super.onTouchEvent(e);
        }
        int action = e.getActionMasked();
        if (dragging && action == MotionEvent.ACTION_MOVE) {
            row.setTranslationX(Math.max(-menu.width(), Math.min(0, startTranslation + e.getX() - downX)));
            invalidate();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (dragging) {
                // Released past half the menu: it stays open, else it closes.
                if (row.getTranslationX() < -menu.width() / 2f) {
                    row.setTranslationX(-menu.width());
                    invalidate();
                } else {
                    smoothCloseMenu();
                }
            } else if (action == MotionEvent.ACTION_UP && inMenu(e.getX(), e.getY()) && inMenu(downX, downY)
                    && listener != null) {
                listener.onItemClick(new SwipeMenuBridge(this, rowPosition));
            }
            dragging = false;
            ownGesture = false;
        }
        return true;
    }

    /** Draws the open row's menu items, right-aligned, in the space the row slid away from. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (row != null && row.getTranslationX() < 0) {
            int x = row.getRight();
            for (int i = menu.items.size() - 1; i >= 0; i--) {
                SwipeMenuItem item = menu.items.get(i);
                int h = item.height == ViewGroup.LayoutParams.MATCH_PARENT ? row.getHeight() : item.height;
                int top = row.getTop() + (row.getHeight() - h) / 2;
                if (item.image != null) {
                    int iw = Math.min(item.image.getIntrinsicWidth(), item.width);
                    int ih = Math.min(item.image.getIntrinsicHeight(), h);
                    int l = x - item.width + (item.width - iw) / 2;
                    int t = top + (h - ih) / 2;
                    item.image.setBounds(l, t, l + iw, t + ih);
                    item.image.draw(canvas);
                }
                x -= item.width;
            }
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dx != 0 || dy != 0) {
            smoothCloseMenu();
        }
    }

    /** A recycled row comes back closed. */
    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        child.setTranslationX(0);
        if (child == row) {
            row = null;
        }
    }
}
