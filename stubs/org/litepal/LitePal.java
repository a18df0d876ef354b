/* Stand-in for LitePal's LitePal entry point: initialize, where/order queries, findAll, updateAll, delete, saveAll and the async forms (written from its callers in this app). */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.Orm;
import org.litepal.crud.callback.FindCallback;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.Collection;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

/**
 * Conditions are a where clause followed by its arguments, which are always bound as parameters.
 */
public class LitePal {

    public static void initialize(Context context) {
        Orm.init(context);
    }

    public static Query where(String... conditions) {
        Query query = new Query();
        query.conditions = conditions;
        return query;
    }

    public static Query order(String column) {
        return new Query().order(column);
    }

    /** No ids means every row. */
    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager, long... ids) {
        return Orm.findAll(modelClass, isEager, ids);
    }

    public static int count(Class<?> modelClass) {
        return findAll(modelClass, false).size();
    }

    public static <T> Executor<List<T>, FindMultiCallback<T>> findAllAsync(Class<T> modelClass, boolean isEager) {
        return new Executor<>(() -> findAll(modelClass, isEager), FindMultiCallback::onFinish);
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return Orm.updateAll(modelClass, values, conditions);
    }

    public static Executor<Integer, UpdateOrDeleteCallback> deleteAllAsync(Class<?> modelClass, String... conditions) {
        // Counts by loading every row of the table into a list and taking its size, where LitePal
        // itself asks the database for a count; the number is the same.
        return new Executor<>(() -> Orm.delete(modelClass, conditions), UpdateOrDeleteCallback::onFinish);
    }

    public static int delete(Class<?> modelClass, long id) {
        return Orm.delete(modelClass, "id = ?", String.valueOf(id));
    }

    public static <T extends LitePalSupport> void saveAll(Collection<T> models) {
        Orm.saveAll(models);
    }

    public static class Query {
        private String[] conditions;
        private String order;

        public Query order(String column) {
            order = column;
            return this;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return find(modelClass, false);
        }

        public <T> List<T> find(Class<T> modelClass, boolean isEager) {
            return Orm.find(modelClass, isEager, conditions, order, null);
        }

        public <T> T findFirst(Class<T> modelClass) {
            return findFirst(modelClass, false);
        }

        /** The first row, or null. */
        public <T> T findFirst(Class<T> modelClass, boolean isEager) {
            List<T> list = Orm.find(modelClass, isEager, conditions, order, "1");
            return list.isEmpty() ? null : list.get(0);
        }

        public <T> Executor<T, FindCallback<T>> findFirstAsync(Class<T> modelClass, boolean isEager) {
            return new Executor<>(() -> findFirst(modelClass, isEager), FindCallback::onFinish);
        }
    }

    /** listen runs the work on the calling thread and posts the result to the callback on the main thread. */
    public static class Executor<R, C> {
        private final Supplier<R> work;
        private final BiConsumer<C, R> deliver;

        Executor(Supplier<R> work, BiConsumer<C, R> deliver) {
            this.work = work;
            this.deliver = deliver;
        }

        /**
         * LitePal itself runs the work on a background thread, but here the caller waits until the
         * query or delete has finished, and only the callback is posted to the main thread.
         */
        public void listen(C callback) {
            R result = work.get();
            new Handler(Looper.getMainLooper()).post(() -> deliver.accept(callback, result));
        }
    }
}
