/*
 * Wraps one page of a list response and answers the paging questions from pageNum, pageSize and
 * total.
 */
package cn.fenmeza.csc.bean.response;

import cn.fenmeza.csc.bean.IPageModel;

import java.util.List;

/**
 * 分页数据：第 pageNum 页（从 1 开始），每页 pageSize 条，共 total 条
 */
public class ThirdPageModel<T> implements IPageModel<T> {
    private List<T> list;
    private int pageNum;
    private int pageSize;
    private int total;

    @Override
    public List<T> getData() {
        return list;
    }

    @Override
    public boolean isLastPage() {
        // Example: with size 10 and total 25, page 2 covers 20 < 25 so more remain, while page 3
        // covers 30 >= 25 and is last.
        return pageNum * pageSize >= total;
    }

    @Override
    public boolean hasMore() {
        return !isLastPage();
    }

    @Override
    public boolean hasNoMore() {
        return isLastPage();
    }

    @Override
    public boolean isFirstPage() {
        return pageNum == 1;
    }
}
