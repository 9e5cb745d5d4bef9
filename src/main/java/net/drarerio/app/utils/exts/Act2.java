/*
 * Two-argument callback with no result; HttpUtil passes it the status and body.
 */
package net.drarerio.app.utils.exts;

public interface Act2<A, B> {
    void run(A a, B b);
}
