/*
 * Single-method handler acting on a context; implementations may throw any exception.
 */
package net.drarerio.solonboot.protocol;

import net.drarerio.solonboot.XContext;

@FunctionalInterface
public interface XHandler {
    void handle(XContext ctx) throws Exception;
}
