/*
 * Contract for one page of paged data: its items and its page-position flags.
 */
package cn.fenmeza.csc.bean;

import java.util.List;

public interface IPageModel<T> {

    List<T> getData();

    //是否最后一页
    boolean isLastPage();

    //是否有下一页
    boolean hasMore();

    //是否没有下一页
    boolean hasNoMore();

    //是否第一页
    boolean isFirstPage();
}
