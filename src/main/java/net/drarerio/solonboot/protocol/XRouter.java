package net.drarerio.solonboot.protocol;

import java.util.List;

/**
 * Routes mappings to listeners of type T; entries are added and removed by owner and mapping, but
 * matched by mapping alone.
 */
public interface XRouter<T> {

    /**
     * 添加事件订阅者
     *
     * @param target   目标对象
     * @param mapping  映射表达式
     * @param listener 处理器
     */
    void add(Object target, String mapping, T listener);

    /**
     * 移除事件订阅者
     *
     * @param target  目标对象
     * @param mapping 映射表达式
     */
    void remove(Object target, String mapping);

    /**
     * 查找匹配事件监听者
     *
     * @param mapping 映射表达式
     */
    T match(String mapping);

    /**
     * 查找匹配事件监听者
     *
     * @param mapping 映射地址
     */
    List<T> matches(String mapping);
}
