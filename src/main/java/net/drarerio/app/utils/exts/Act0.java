/*
 * Callback with no arguments and no result, invoked by calling run.
 */
package net.drarerio.app.utils.exts;

public interface Act0 {
    void run();
}
