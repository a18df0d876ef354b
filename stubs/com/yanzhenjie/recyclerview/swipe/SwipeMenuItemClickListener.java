/* Stand-in for SwipeRecyclerView's SwipeMenuItemClickListener: told when a shown menu item is tapped (written from its callers in this app). */
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
