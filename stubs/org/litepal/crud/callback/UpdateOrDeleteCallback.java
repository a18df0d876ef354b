/* Stand-in for LitePal's UpdateOrDeleteCallback: receives the affected row count of an update or delete (written from its callers in this app). */
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
