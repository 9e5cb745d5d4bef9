package net.drarerio.solonboot;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import net.drarerio.solonboot.protocol.XCallback;

/**
 * One call through XApp: the caller, the url ("scheme://host/path?query"), its arguments and the
 * callback that receives the output.
 */
public class XContext {
    private final Object caller;
    private final String url;
    private final Map<String, Object> args;
    private final XCallback callback;

    public XContext(Object caller, String url, Map<String, Object> args, XCallback callback) {
        this.caller = caller;
        this.url = url;
        this.args = args;
        this.callback = callback;
    }

    public Object caller() {
        return caller;
    }

    /** The whole url. */
    public String fullpath() {
        return url;
    }

    /** "scheme://host/**": the pattern a module registers for this url. */
    public String pattern() {
        int start = url.indexOf("://") + 3;
        int slash = url.indexOf('/', start);
        int query = url.indexOf('?', start);
        int end = slash >= 0 && (query < 0 || slash < query) ? slash : (query >= 0 ? query : url.length());
        return url.substring(0, end) + "/**";
    }

    /** The path after the host, e.g. "/house" for "drarerio://home/house". */
    public String path() {
        int start = url.indexOf("://") + 3;
        int query = url.indexOf('?', start);
        String rest = query >= 0 ? url.substring(start, query) : url.substring(start);
        int slash = rest.indexOf('/');
        return slash >= 0 ? rest.substring(slash) : "/";
    }

    /** The query's parameters, decoded, and the call's arguments as text. */
    public Map<String, String> paramMap() {
        Map<String, String> map = new HashMap<>();
        if (args != null) {
            for (Map.Entry<String, Object> e : args.entrySet()) {
                map.put(e.getKey(), e.getValue() == null ? null : e.getValue().toString());
            }
        }
        int query = url.indexOf('?');
        if (query >= 0) {
            for (String pair : url.substring(query + 1).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                map.put(decode(eq >= 0 ? pair.substring(0, eq) : pair), eq >= 0 ? decode(pair.substring(eq + 1)) : "");
            }
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /** Hands the result to the caller's callback, if it gave one. */
    public void output(Object result) throws Exception {
        if (callback != null) {
            callback.handle(this, result);
        }
    }
}
