/* Stand-in for SwipeRecyclerView's SwipeMenuCreator: fills a row's menus for its view type (written from its callers in this app). */
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
