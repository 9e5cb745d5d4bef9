/*
 * Callback taking a context plus an async result; implementations may throw.
 */
package net.drarerio.solonboot.protocol;

import net.drarerio.solonboot.XContext;

@FunctionalInterface
public interface XCallback {
    void handle(XContext ctx, Object asyncResult) throws Exception;
}
