/* Stand-in for SwipeRecyclerView's SwipeMenuBridge: the tapped menu's row position and a way to close it (written from its callers in this app). */
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final SwipeMenuRecyclerView recyclerView;
    private final int adapterPosition;

    SwipeMenuBridge(SwipeMenuRecyclerView recyclerView, int adapterPosition) {
        this.recyclerView = recyclerView;
        this.adapterPosition = adapterPosition;
    }

    public void closeMenu() {
        recyclerView.smoothCloseMenu();
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }
}
