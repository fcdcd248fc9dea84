package elvalix.cc;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stand-in for the WebView's renderer (Robolectric's WebView loads nothing): a loaded page is fetched
 * (through the proxy setting, so from the server stand-in) and its title handed to the WebChromeClient,
 * as a WebView does once the page is in; a page without a title, or one that fails, gives its address.
 */
@Implements(WebView.class)
public class WebViewShadow extends ShadowWebView {

    @RealObject
    private WebView view;

    @Override
    @Implementation
    protected void loadUrl(String url) {
        // Keeps ShadowWebView's own record of the loaded URL.
        super.loadUrl(url);
        // Fetched off the main thread so loadUrl returns at once; callers wait for the title.
        new Thread(() -> {
            String title = url;
            try (InputStream in = new URL(url).openStream()) {
                // The whole body is decoded as UTF-8. The match is lazy and case-sensitive, and
                // without DOTALL a title that spans lines is not found.
                Matcher m = Pattern.compile("<title>(.*?)</title>").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (m.find()) title = m.group(1);
            } catch (Exception e) {
                // the address stays the title
            }
            // Effectively-final copy for the lambda.
            String pageTitle = title;
            new Handler(Looper.getMainLooper()).post(() -> {
                // The client is read when the main looper runs this, so a client set after loadUrl
                // still gets the title. With no client, nothing is reported.
                if (getWebChromeClient() != null) getWebChromeClient().onReceivedTitle(view, pageTitle);
            });
        }).start();
    }
}
