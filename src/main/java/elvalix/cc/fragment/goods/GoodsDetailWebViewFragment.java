/*
 * Shows a goods item's detail page in a web view. newInstance puts the goods id in the arguments,
 * and onCreateView copies it into the id field once. initData then turns on JavaScript, sets UTF-8
 * as the default text encoding and loads a URL built from the SERVER_ADDRESS config value and that
 * id. goTop hands scrolling back to the top to the web view.
 */
package elvalix.cc.fragment.goods;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvalix.cc.R;
import elvalix.cc.utils.NoClearSharedPrefer;
import elvalix.cc.widget.vertical.VerticalWebView;

public class GoodsDetailWebViewFragment extends MallBaseFragment {
    @BindView(R.id.webView)
    VerticalWebView webview;
    private WebSettings settings;
    private String id = "";

    public static final GoodsDetailWebViewFragment newInstance(String id) {
        GoodsDetailWebViewFragment fagment = new GoodsDetailWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fagment.setArguments(bundle);
        return fagment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goode_detail, container, false);
        // Arguments are read only while id is still empty, so a recreated view keeps the id
        // already stored.
        if ("".equals(id)) {
            if (getArguments() != null) {
                id = getArguments().getString("id");
            }
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void goTop() {
        webview.goTop();
    }

    @Override
    protected void initData() {
        // Skips all setup when binding has not set the web view.
        if (null != webview) {
            webview.setHorizontalScrollBarEnabled(false);
            webview.setVerticalScrollBarEnabled(false);
            settings = webview.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDefaultTextEncodingName("UTF-8");
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Calls the default behaviour.
                    return super.shouldOverrideUrlLoading(view, request);
                }
            });
            String webUrl;
            // Example: a server address of S and an id of 42 give S/f/g-42.html.
            webUrl = NoClearSharedPrefer.getInstance(this.mContext).readConfigString("SERVER_ADDRESS") + "/f/g-" + this.id + ".html";
            Log.e("LOG", webUrl);
            webview.loadUrl(webUrl);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void rightTitleClick() {

    }

}
