package net.drarerio.solonboot;

import java.util.ArrayList;
import java.util.List;

import net.drarerio.solonboot.protocol.XHandler;
import net.drarerio.solonboot.protocol.XModule;
import net.drarerio.solonboot.router.XRouterMap;

/**
 * The app's router: modules register a handler for "scheme://host/**" and each url goes to the
 * handler registered for its scheme and host.
 */
public class XApp {
    private static XApp global;

    private final XRouterMap<XHandler> router = new XRouterMap<>();
    private final List<XModule> modules = new ArrayList<>();

    public static synchronized XApp global() {
        if (global == null) {
            global = new XApp();
        }
        return global;
    }

    /** Makes a new global app and starts each module on it. */
    public static synchronized XApp start(XModule... list) {
        XApp app = global = new XApp();
        for (XModule module : list) {
            app.modules.add(module);
            module.start(app);
        }
        return app;
    }

    public void reg(Object owner, String pattern, XHandler handler) {
        router.add(owner, pattern, handler);
    }

    public <T> T getModule(Class<T> cls) {
        for (XModule module : modules) {
            if (cls.isInstance(module)) {
                return cls.cast(module);
            }
        }
        return null;
    }

    /**
     * Runs the handler of the context's url, or with isSend every handler registered for it.
     * False when none is registered.
     */
    public boolean execute(XContext ctx, boolean isSend) throws Exception {
        String pattern = ctx.pattern().toLowerCase();
        List<XHandler> handlers = router.matches(pattern);
        if (handlers.isEmpty()) {
            return false;
        }
        if (isSend) {
            for (XHandler handler : handlers) {
                handler.handle(ctx);
            }
        } else {
            handlers.get(0).handle(ctx);
        }
        return true;
    }
}
