package net.drarerio.app.utils;

/**
 * 描述：数据请求方向
 */
public class DataLoadDirection {
    /**
     * 初始化
     */
    public static final int INIT = 0;
    /**
     * 刷新
     */
    public static final int Refresh = 1;
    /**
     * 加载更多
     */
    public static final int LoadMore = 2;
}
