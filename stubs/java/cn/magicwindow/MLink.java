// Stand-in for the MagicWindow deep-link SDK's router: it keeps the registered callbacks and routes only a
// deep link handed in locally (handIn); with none, deferredRouter() does nothing. Nothing reaches the network.
package cn.magicwindow;

import android.content.Context;
import android.net.Uri;
import cn.magicwindow.mlink.MLinkCallback;
import java.util.HashMap;
import java.util.Map;

public class MLink {
    private static MLink instance;
    private final Context context;
    private final Map<String, MLinkCallback> callbacks = new HashMap<>();
    private MLinkCallback defaultCallback;
    private static Uri pending;

    private MLink(Context context) { this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context; }

    public static synchronized MLink getInstance(Context context) {
        if (instance == null) instance = new MLink(context);
        return instance;
    }

    /** Hands in a deep link (e.g. from a test); its "key" query parameter picks the registered callback. */
    public static void handIn(Uri uri) { pending = uri; }

    public void registerDefault(MLinkCallback callback) { defaultCallback = callback; }

    public void register(String key, MLinkCallback callback) { callbacks.put(key, callback); }

    public void deferredRouter() {
        Uri uri = pending;
        pending = null;
        if (uri == null) return;
        Map<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) params.put(name, uri.getQueryParameter(name));
        MLinkCallback cb = callbacks.get(params.get("key"));
        if (cb == null) cb = defaultCallback;
        if (cb != null) cb.execute(params, uri, context);
    }
}
