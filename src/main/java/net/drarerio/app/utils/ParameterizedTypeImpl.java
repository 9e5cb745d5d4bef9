/*
 * Pairs a raw class with its type arguments, so a generic type built at run time can go where a
 * java.lang.reflect.Type is needed.
 */
package net.drarerio.app.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * raw&lt;args&gt; as a reflection type, for parsing generic replies.
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class raw, Type[] args) {
        this.raw = raw;
        this.args = args != null ? args : new Type[0];
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a copy, so callers can't change the stored arguments.
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public String toString() {
        // For example, raw List with String gives java.util.List[class java.lang.String].
        return raw.getName() + Arrays.toString(args);
    }
}
