/* Stand-in for LitePal's FindCallback: receives the row of findFirstAsync on the main thread (written from its callers in this app). */
package org.litepal.crud.callback;

public interface FindCallback<T> {
    void onFinish(T t);
}
