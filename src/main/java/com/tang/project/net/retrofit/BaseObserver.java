/*
 * Base RxJava observer whose subclasses must implement onNext. onSubscribe and onComplete do
 * nothing, and onError shows a retry toast only when a Context was passed in.
 */
package com.tang.project.net.retrofit;

import android.content.Context;

import com.tang.project.utils.MyUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求的观察者：带 Context 时请求失败会提示用户
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private Context mContext;

    /**
     * With no Context, errors pass silently unless a subclass overrides onError.
     */
    public BaseObserver() {
    }

    public BaseObserver(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        if (mContext != null) {
            MyUtils.showToast(mContext, "网络请求失败，请稍后重试");
        }
    }

    @Override
    public void onComplete() {
    }
}
