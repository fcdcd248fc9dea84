/*
 * Drives LoadH5Activity under Robolectric with WebViewShadow, so each page is fetched from the
 * stub server and its title comes back through the WebChromeClient. Each test opens a page through
 * open(), which blocks until the title bar shows the page's title, and then checks the share icon
 * or the back-key handling.
 */
package elvalix.cc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import elvalix.cc.AppTestBase;
import elvalix.cc.R;
import elvalix.cc.WebViewShadow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@Config(shadows = WebViewShadow.class)
public class LoadH5ActivityTest extends AppTestBase {

    /** Opens the page as RecordActivity or AdActivity do and waits for its title. */
    private LoadH5Activity open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadH5Activity.class).putExtra("url", url);
        LoadH5Activity page = Robolectric.buildActivity(LoadH5Activity.class, intent).setup().get();
        // await treats false as not yet, so this loops on the main looper until the shadow's
        // posted title lands, failing after ten seconds.
        await(() -> title.equals(((TextView) page.findViewById(R.id.tv_title)).getText().toString()));
        return page;
    }

    @Test
    public void sportPageShowsItsTitleAndShares() {
        LoadH5Activity page = open("http://api.service.example/f/sport/1", "运动分析");

        // The recorded path shows the page really went through the proxy to the stub server.
        assertTrue(server.requests().contains("/f/sport/1"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.title_right_icon).getVisibility());
        page.findViewById(R.id.re_title_right).performClick();
        // The share click opens a popup window, and the latest one is that menu.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.weiXin).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherPagesOfferNoSharing() {
        LoadH5Activity page = open("http://www.service.example/page/ad.html", "啡哈健身 新会员礼");

        assertEquals(View.GONE, page.findViewById(R.id.title_right_icon).getVisibility());
    }

    @Test
    public void backAfterALinkGoesBackOnePageAndKeepsTheScreen() {
        LoadH5Activity page = open("http://api.service.example/f/sport/1", "运动分析");
        WebView web = page.load_h5_webview;
        page.webViewClient.shouldOverrideUrlLoading(web, "http://www.service.example/page/ad.html");
        // ShadowWebView reports no history unless told, so this makes back navigable.
        shadowOf(web).setCanGoBack(true); // the sport page is in the WebView's history now

        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertFalse(page.isFinishing());
        // One goBack call and an unfinished activity show the key went to the WebView history
        // rather than closing the screen.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }
}
