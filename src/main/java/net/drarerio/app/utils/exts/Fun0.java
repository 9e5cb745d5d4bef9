/*
 * Supplier-style function that takes no argument and returns an R from run.
 */
package net.drarerio.app.utils.exts;

public interface Fun0<R> {
    R run();
}
