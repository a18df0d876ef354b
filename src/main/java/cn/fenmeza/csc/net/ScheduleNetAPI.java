/*
 * Declares the Retrofit service for schedule data: both methods POST a ContentRequestBean as the
 * request body and return an RxJava Observable of a BaseEntity holding a paged ThirdPageModel.
 * Nothing is sent until the Observable is subscribed.
 */
package cn.fenmeza.csc.net;

import cn.fenmeza.csc.bean.ScheduleBean;
import cn.fenmeza.csc.bean.response.ScheduleTemplateBean;
import cn.fenmeza.csc.bean.response.ThirdPageModel;

import com.tang.project.bean.BaseEntity;
import com.tang.project.bean.request.ContentRequestBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ScheduleNetAPI {

    /**
     * Paths start with a slash, so Retrofit resolves them against the host root of the base URL
     * and ignores any path the base URL carries.
     */
    @POST("/commonresource/schedule/template-list")
    Observable<BaseEntity<ThirdPageModel<ScheduleTemplateBean>>> getTemplateList(@Body ContentRequestBean bean);

    @POST("/commonresource/schedule/list")
    Observable<BaseEntity<ThirdPageModel<ScheduleBean>>> getScheduleList(@Body ContentRequestBean bean);

}
