/* Stand-in for LitePal's FindMultiCallback: receives the rows of findAllAsync on the main thread (written from its callers in this app). */
package org.litepal.crud.callback;

import java.util.List;

public interface FindMultiCallback<T> {
    void onFinish(List<T> list);
}
