package com.framework.refreshlistview;

/**
 * 用来做刷新和加载
 */
public interface OnRefreshListener {
    /**
     * 下拉刷新操作
     */
    public abstract void onRefresh();

    /**
     * 加载更多数据
     */
    public abstract void onLoadMore();
}
