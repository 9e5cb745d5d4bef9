/*
 * A callback that takes one value of type T and returns nothing.
 */
package net.wd.maven.webtool.util.exts;

public interface Act1<T> {
    void run(T t);
}
