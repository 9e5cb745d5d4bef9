/*
 * Three-argument callback with no result; the arguments arrive in declared order.
 */
package net.drarerio.app.utils.exts;

public interface Act3<A, B, C> {
    void run(A a, B b, C c);
}
