/*
 * One instance, tied to the application context, holds an OkHttp client with fixed timeouts and a
 * main-thread Handler. sendRequest checks the network and has buildRequest turn a MyHttpRequestVo
 * into a form, multipart or download request. It can hand over a stored answer at once, and then
 * enqueues the call. OkHttp's worker thread runs the callback. deliverText and saveDownload turn
 * the body into a String, a Gson object or a File, and post each answer and error through the
 * Handler, so ResultCallback and RequestListener run on the main thread. Stored answers live in
 * the private SharedPreferences file "http_cache".
 */
package elvalix.cc.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import elvalix.cc.utils.CommonUtil;
import elvalix.cc.utils.FileUtil;
import elvalix.cc.utils.LogUtil;
import elvalix.cc.utils.NoClearSharedPrefer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * Sends the app's requests with OkHttp and answers on the main thread.
 * methodType 1 (and 4): the JSON answer parsed into vo.aClass; 2: the answer's raw text;
 * 3: vo.url downloaded into vo.destFileDir, answered with the saved File.
 * With the cache flag a stored answer (kept per request parameters, so pages never mix) is handed
 * over first, then the fresh one when it differs.
 */
public class OkHttpClientManager {

    private static OkHttpClientManager instance;
    /**
     * Shared by every request; the constructor gives it a 15 second connect timeout and a 30
     * second read timeout.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private final Context context;

    private OkHttpClientManager(Context context) {
        // Only the application context is kept, so the long-lived instance does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(30, TimeUnit.SECONDS);
    }

    public static synchronized OkHttpClientManager getInstance(Context context) {
        if (instance == null || context != null && instance.context != context.getApplicationContext()) { // none: the one in use
            instance = new OkHttpClientManager(context);
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public void sendRequest(final int methodType, final MyHttpRequestVo vo, final ResultCallback callback,
                            final RequestListener listener, Context activity, boolean cache) {
        // A result of 0 counts as no network: only listener.onNetWorkNOtAccess is called, the
        // callback hears nothing, and no request is sent.
        if (CommonUtil.isNetworkAvailable(context) == 0) {
            listener.onNetWorkNOtAccess();
            return;
        }
        final Request request = buildRequest(methodType, vo);
        final String cacheKey = (vo.cacheUrl != null ? vo.cacheUrl : request.urlString()) + paramText(vo);
        final SharedPreferences cacheStore = context.getSharedPreferences("http_cache", Context.MODE_PRIVATE);
        // Without the cache flag nothing is read, cached stays null, and the later comparison
        // never matches.
        final String cached = cache ? cacheStore.getString(cacheKey, null) : null;
        if (cached != null) {
            // The stored answer goes out before the network call, so the callback can get
            // onResponse twice: first the stored answer, then the fresh one.
            deliverText(methodType, vo, cached, request, callback);
        }
        LogUtil.e("HTTP", "okhttp==========URL:" + request.urlString() + paramText(vo));
        // enqueue returns at once; both methods below run on OkHttp's worker thread, which is why
        // each result is posted through handler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure();
                        callback.onError(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (!response.isSuccessful()) {
                    final IOException e = new IOException("HTTP " + response.code());
                    // The unread body is closed so the connection is released; the error text
                    // reads, for example, HTTP 500 and goes to listener.onBusy and then to
                    // callback.onError.
                    response.body().close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onBusy();
                            callback.onError(request, e);
                        }
                    });
                    return;
                }
                if (methodType == 3) {
                    // Downloads skip the cache and the text path; saveDownload streams the body
                    // and answers by itself.
                    saveDownload(response, vo, request, callback);
                    return;
                }
                String text = response.body().string();
                LogUtil.e("HTTP", "okhttp==========onResponse:" + text);
                // An answer equal to the stored one has already been delivered, so nothing is sent
                // or written again.
                if (text.equals(cached)) {
                    return;
                }
                if (cache) {
                    // The raw text is stored before it is parsed, under the same key it was looked
                    // up with.
                    cacheStore.edit().putString(cacheKey, text).apply();
                }
                deliverText(methodType, vo, text, request, callback);
            }
        });
    }

    private Request buildRequest(int methodType, MyHttpRequestVo vo) {
        String url = vo.url;
        // Any url not starting with "http" is taken as a path. serviceType 1 reads the
        // YI_YUN_SERVER_ADDRESS host from the config, and every other value reads the
        // SERVER_ADDRESS host.
        if (!url.startsWith("http")) {
            String host = NoClearSharedPrefer.getInstance(context)
                    .readConfigString(vo.serviceType == 1 ? "YI_YUN_SERVER_ADDRESS" : "SERVER_ADDRESS");
            url = host + url;
        }
        if (methodType == 3) {
            // A download is a plain GET; params and files are not sent.
            return new Request.Builder().url(url).build();
        }
        RequestBody body;
        // Without files the params are form-encoded, and a null value is sent as an empty string.
        if (vo.upMuchFiles.isEmpty()) {
            FormEncodingBuilder form = new FormEncodingBuilder();
            for (MyHttpRequestVo.Param param : vo.params) {
                form.add(param.key, param.value == null ? "" : param.value);
            }
            // With no params, an empty body with no content type is used, since a POST needs a
            // body.
            body = vo.params.isEmpty() ? RequestBody.create(null, new byte[0]) : form.build();
        } else {
            // Any file switches the whole body to multipart/form-data: params go as plain parts
            // and each file as an application/octet-stream part carrying its own file name.
            MultipartBuilder multipart = new MultipartBuilder().type(MultipartBuilder.FORM);
            for (MyHttpRequestVo.Param param : vo.params) {
                multipart.addFormDataPart(param.key, param.value == null ? "" : param.value);
            }
            for (MyHttpRequestVo.FileParam file : vo.upMuchFiles) {
                multipart.addFormDataPart(file.name, file.file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file.file));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(url).post(body).build();
    }

    /**
     * Builds the suffix used for the cache key and the log: (page, 1) and (size, 10) give
     * ?page=1&size=10, and no params give an empty string. Nothing is encoded, and a null value
     * appears as null.
     */
    private static String paramText(MyHttpRequestVo vo) {
        StringBuilder text = new StringBuilder();
        for (MyHttpRequestVo.Param param : vo.params) {
            text.append(text.length() == 0 ? "?" : "&").append(param.key).append('=').append(param.value);
        }
        return text.toString();
    }

    private void deliverText(int methodType, MyHttpRequestVo vo, final String text, final Request request,
                             final ResultCallback callback) {
        // The result stays the raw String for methodType 2 or when aClass is null; otherwise Gson
        // parses it into aClass.
        Object result = text;
        if (methodType != 2 && vo.aClass != null) {
            try {
                result = gson.fromJson(text, vo.aClass);
            } catch (final RuntimeException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(request, e);
                    }
                });
                return;
            }
        }
        final Object answer = result;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(answer);
            }
        });
    }

    private void saveDownload(Response response, MyHttpRequestVo vo, final Request request,
                              final ResultCallback callback) {
        // Example: destFileDir /sdcard/app/ ends in a slash, so the file is /sdcard/app/ plus the
        // name FileUtil.getFileName gives for vo.url. A path such as /sdcard/app/a.apk is used as
        // the file itself unless it is an existing directory.
        File target = new File(vo.destFileDir);
        if (vo.destFileDir.endsWith("/") || target.isDirectory()) {
            target = new File(target, FileUtil.getFileName(vo.url));
        }
        // Creates any missing parent folders; an existing file at the target is overwritten by the
        // copy below.
        target.getParentFile().mkdirs();
        try {
            InputStream in = response.body().byteStream();
            FileOutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
        } catch (final IOException e) {
            // A failed open, read or write goes to onError, and onResponse is then not called.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(request, e);
                }
            });
            return;
        }
        final File saved = target;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(saved);
            }
        });
    }

    /** Answers on the main thread. */
    public static abstract class ResultCallback {
        /**
         * Gets an IOException for network, HTTP status or save failures, or a RuntimeException
         * when Gson cannot parse.
         */
        public abstract void onError(Request request, Exception e);

        /**
         * Gets a String, an object of vo.aClass or a saved File, depending on methodType and
         * aClass.
         */
        public abstract void onResponse(Object response);
    }

    public interface RequestListener {
        void onNetWorkNOtAccess();

        /**
         * Called before onError when the server answers with a non-success status.
         */
        void onBusy();

        /**
         * Called before onError when the call itself fails; parse and save errors reach only the
         * callback.
         */
        void onFailure();
    }
}
