package net.drarerio.app.utils.exts;

/**
 * The web tool's one-argument callback, under the app's name.
 */
public interface Act1<T> extends net.wd.maven.webtool.util.exts.Act1<T> {
}
