/*
 * Routes string mappings to listeners. add stores each listener under an owner-and-mapping key,
 * while match and matches compare a case-insensitive hash of the requested mapping against every
 * stored entry. Removal needs the same owner and the same exact-case mapping used at add time.
 * Lookup ignores the owner and scans all entries linearly.
 */
package net.drarerio.solonboot.router;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import net.drarerio.solonboot.protocol.XRouter;

/**
 * 事件路由器实现
 */
public class XRouterMap<T> implements XRouter<T> {

    /**
     * The key is the owner's hash plus the exact mapping, so re-adding the same pair replaces the
     * earlier listener.
     */
    private Map<String, XCodeListener<T>> _routerList = new Hashtable<>();


    /**
     * 添加事件监听器
     *
     * @param owner    映射所有者
     * @param mapping  映射表达式
     * @param listener 监听器
     */
    @Override
    public void add(Object owner, String mapping, T listener) {
        String key = new StringBuilder().append(owner.hashCode()).append("_").append(mapping).toString();
        // The stored code is taken after lower-casing, so '/Hello' and '/hello' added under one
        // owner become two entries with one code, and both match.
        XCodeListener codeListener = new XCodeListener(mapping.toLowerCase().hashCode(), listener);
        _routerList.put(key, codeListener);
    }

    /**
     * 移除事件监听器
     *
     * @param owner   映射所有者
     * @param mapping 映射表达式
     */
    @Override
    public void remove(Object owner, String mapping) {
        String key = new StringBuilder().append(owner.hashCode()).append("_").append(mapping).toString();
        _routerList.remove(key);
    }

    /**
     * 匹配单个
     *
     * @param mapping 映射地址
     */
    @Override
    public T match(String mapping) {
        int code = mapping.toLowerCase().hashCode();
        XCodeListener<T> found = null;

        // Hashtable iteration order is unspecified, so when several entries share the code, which
        // one is returned is not fixed.
        for (XCodeListener<T> item : _routerList.values()) {
            if (item.matches(code)) {
                found = item;
                break;
            }
        }

        return (found == null ? null : found.target);
    }

    /**
     * 匹配多个
     *
     * @param mapping 映射地址
     */
    @Override
    public List<T> matches(String mapping) {
        List<T> list = new ArrayList<>();
        int code = mapping.toLowerCase().hashCode();
        for (XCodeListener<T> item : _routerList.values()) {
            if (item.matches(code)) {
                list.add(item.target);
            }
        }
        return list;
    }

    class XCodeListener<T> {
        /**
         * 主句柄码
         */
        private int _code;

        public XCodeListener(int code, T target) {
            this._code = code;
            this.target = target;
        }

        public boolean matches(int code) {
            boolean matched = false;

            // A zero code never matches, even against an entry whose stored code is also zero.
            if (code == 0)
                return false;

            if (_code == code) {
                matched = true;
            }

            return matched;
        }

        public T target;
    }
}
