/*
 * Shows a web page in a WebView, keeps its links inside the same view, and offers a share action
 * for some pages. initData reads the "url" extra, configures the WebView and loads the page. The
 * WebViewClient records each followed link in pageUrl, and the WebChromeClient tests that value
 * when a title arrives to set the title bar with or without a share icon. rightTitleClick applies
 * the same URL tests to pick share text, Back walks the WebView history, and downloads are passed
 * to the system.
 */
package elvalix.cc.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.utils.LogUtil;
import elvalix.cc.utils.UMShareUtils;

public class LoadH5Activity extends BaseActivity implements DownloadListener {
    @BindView(R.id.load_h5_webview)
    WebView load_h5_webview;

    private String pageUrl;
    private String pageTitle;

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.e("LoadH5Activity", "url=" + url);
            // pageUrl tracks the most recent link followed here, and the title and share checks
            // then test it. Loading the link in this view and returning true keeps navigation
            // inside the WebView.
            pageUrl = url;
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            pageTitle = title;
            // Pages whose address contains "/f/sport/", "/f/sleep/" or "sub-" get the share icon.
            // rightTitleClick relies on the same three tests.
            if (pageUrl.contains("/f/sport/") || pageUrl.contains("/f/sleep/") || pageUrl.contains("sub-")) {
                setTitleBarView(null, R.drawable.ic_black_back, pageTitle, R.drawable.share_black, null);
            } else {
                setTitleBarView(null, R.drawable.ic_black_back, pageTitle, null, null);

            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };

    @Override
    protected void loadViewLayout() {
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.activity_mine_loadh5);
    }

    @Override
    protected void initData() {

        pageUrl = getIntent().getStringExtra("url");
        WebSettings settings = load_h5_webview.getSettings();
        settings.setJavaScriptEnabled(true);// 支持js
        settings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes each load come from the network rather than the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A wide viewport together with overview mode scales the page to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        load_h5_webview.setHorizontalScrollBarEnabled(false);
        load_h5_webview.setVerticalScrollBarEnabled(false);

        load_h5_webview.setWebViewClient(webViewClient);
        load_h5_webview.setDownloadListener(this);
        load_h5_webview.setWebChromeClient(webChromeClient);
        LogUtil.e("LoadH5Activity", "url=" + pageUrl);
        load_h5_webview.loadUrl(pageUrl);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {

        super.onClick(v);
    }

    @Override
    protected void rightTitleClick() {
        super.rightTitleClick();
        UMImage localImage = new UMImage(mContext,
                BitmapFactory.decodeResource(getResources(), R.drawable.logo));
        if (pageUrl.contains("/f/sport/")) {
            // Sport and sleep pages use fixed share titles. Other "sub-" pages share under the
            // title the page reported, and any other address shares nothing.
            UMShareUtils.doShare(re_title_right, localImage, pageUrl, "我的运动分析", "悦动空间", mContext, null);
        } else if (pageUrl.contains("/f/sleep/")) {
            UMShareUtils.doShare(re_title_right, localImage, pageUrl, "我的睡眠分析", "悦动空间", mContext, null);
        } else if (pageUrl.contains("sub-")) {
            UMShareUtils.doShare(re_title_right, localImage, pageUrl, pageTitle, "悦动空间", mContext, null);
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        if (load_h5_webview != null) {
            // Pauses the WebView's processing while the screen is not in front.
            load_h5_webview.onPause();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes one page back when the WebView has history. With no history the key goes
        // to the superclass, whose default behaviour closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && load_h5_webview.canGoBack()) {
            load_h5_webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        // The download is handed to whatever app handles ACTION_VIEW for this address.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

}
