package net.drarerio.app.utils.exts;

/**
 * The return type comes first.
 */
public interface Fun1<R, P> {
    R run(P p);
}
