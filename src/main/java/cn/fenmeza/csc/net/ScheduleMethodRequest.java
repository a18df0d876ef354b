/*
 * Wraps the two schedule endpoints of ScheduleNetAPI as static calls that return nothing. Each
 * call builds a ContentRequestBean through the inherited getContentUserRequestBean and creates the
 * service from the shared RetrofitFactory_Buss instance. The request runs on the RxJava IO
 * scheduler and the result or error is delivered to the caller's BaseObserver on the Android main
 * thread, so the observer is the only way a caller sees the outcome.
 */
package cn.fenmeza.csc.net;

import cn.fenmeza.csc.bean.ScheduleBean;
import cn.fenmeza.csc.bean.request.ScheduleModelBean;
import cn.fenmeza.csc.bean.response.ScheduleTemplateBean;
import cn.fenmeza.csc.bean.response.ThirdPageModel;

import com.common.tang.net.MethodsRequest;
import com.common.tang.net.RetrofitFactory_Buss;
import com.tang.project.bean.BaseEntity;
import com.tang.project.bean.request.ContentRequestBean;
import com.tang.project.bean.request.UserRequestBean;
import com.tang.project.net.retrofit.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ScheduleMethodRequest extends MethodsRequest {


    /**
     * Sends the request wrapper built from an empty UserRequestBean and gets a paged list of
     * schedule templates.
     */
    public static void getTemplateList(final BaseObserver<BaseEntity<ThirdPageModel<ScheduleTemplateBean>>> observer) {
        ContentRequestBean contentUserRequestBean = getContentUserRequestBean(new UserRequestBean());
        RetrofitFactory_Buss.getInstance()
                .create(ScheduleNetAPI.class)
                .getTemplateList(contentUserRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    public static void getScheduleList(final BaseObserver<BaseEntity<ThirdPageModel<ScheduleBean>>> observer) {
        // Unlike getTemplateList, this wraps an empty ScheduleModelBean before posting, and the
        // response pages ScheduleBean items.
        ContentRequestBean contentUserRequestBean = getContentUserRequestBean(new ScheduleModelBean());
        RetrofitFactory_Buss.getInstance()
                .create(ScheduleNetAPI.class)
                .getScheduleList(contentUserRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
