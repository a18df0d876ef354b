/* Stand-in for SwipeRecyclerView's SwipeMenu: the items of one side's menu (written from its callers in this app). */
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<>();

    SwipeMenu() {
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    int width() {
        int w = 0;
        for (SwipeMenuItem item : items) {
            w += item.width;
        }
        return w;
    }
}
