/*
 * Returns a copy of the given client with a network interceptor that wraps every response body in
 * a counting source. Each read of the body then posts three things to the listener on the main
 * thread: the bytes so far, the content length, and whether the end was reached.
 */
package elvalix.cc.http;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A client whose answers report their download progress to a listener.
 */
public class ProgressHelper {

    public static OkHttpClient addProgressResponseListener(OkHttpClient client,
                                                           final UIProgressResponseListener listener) {
        // The clone carries the original's settings; the client passed in gets no interceptor.
        OkHttpClient clone = client.clone();
        final Handler handler = new Handler(Looper.getMainLooper());
        clone.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                final Response original = chain.proceed(chain.request());
                final ResponseBody body = original.body();
                final BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
                    long total;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        final long read = super.read(sink, byteCount);
                        // Example: a 20000-byte body read as 8192, 8192 and 3616 bytes, then -1,
                        // reports 8192, 16384 and 20000 with done false, then 20000 with done
                        // true.
                        total += read != -1 ? read : 0;
                        final long sofar = total;
                        // This is -1 when the server sends no length.
                        final long length = body.contentLength();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onUIResponseProgress(sofar, length, read == -1);
                            }
                        });
                        return read;
                    }
                });
                // Only the body is replaced; its type and length pass through, and status and
                // headers stay.
                return original.newBuilder().body(new ResponseBody() {
                    @Override
                    public MediaType contentType() {
                        return body.contentType();
                    }

                    @Override
                    public long contentLength() throws IOException {
                        return body.contentLength();
                    }

                    @Override
                    public BufferedSource source() {
                        return source;
                    }
                }).build();
            }
        });
        return clone;
    }
}
