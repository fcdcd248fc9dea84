/*
 * Every screen registers with AppManager, opens the "config" preferences that back the read and
 * write helpers and the login check, and then runs its subclass hooks. Title bar taps, permission
 * results and network listener events all come back through this same instance, which is also
 * passed around as mContext. The progress dialog is built lazily, reused while it exists, and
 * released on destroy.
 */
package elvalix.cc.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import elvalix.cc.R;
import elvalix.cc.callback.OnPermissionsChecked;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.AppManager;
import elvalix.cc.utils.DialogUtil;
import elvalix.cc.utils.LogUtil;

/**
 * Base of the app's screens: loadViewLayout, the view binding, initData and setListener run in
 * that order; it holds the title bar, the progress dialog, the "config" settings, permission
 * checks and the request helpers (the same ones BaseFragment offers its fragments).
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Ties onRequestPermissionsResult to checkPermission; results that arrive with other codes are
     * ignored.
     */
    private static final int REQUEST_PERMISSION = 1111;

    public BaseActivity mContext;
    public SharedPreferences preferences;
    protected RelativeLayout re_title_left, re_title_right;
    protected Dialog progressDialog;
    /**
     * Only the latest listener is kept, so a second checkPermission call made before the first
     * result arrives replaces the first listener.
     */
    private OnPermissionsChecked permissionsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        preferences = getSharedPreferences("config", Activity.MODE_PRIVATE);
        AppManager.getAppManager().addActivity(this);
        // The layout must be set before ButterKnife.bind can find views. initData runs before
        // setListener because subclasses, AdActivity for one, find views in initData and attach
        // listeners to them in setListener.
        loadViewLayout();
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a shown dialog from outliving the closed window.
        closeProgressDialog();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected void loadViewLayout() {
    }

    protected void initData() {
    }

    protected void setListener() {
    }

    /** The title bar's right part was tapped. */
    protected void rightTitleClick() {
    }

    @Override
    public void onClick(View v) {
        // Subclasses call super.onClick first, so taps on the title bar's left or right part are
        // routed here before their own handling.
        if (v.getId() == R.id.re_title_left) {
            finish();
        } else if (v.getId() == R.id.re_title_right) {
            rightTitleClick();
        }
    }

    /**
     * Fills the included title bar (id title): texts and icons that are null stay hidden.
     */
    public void setTitleBarView(String left, Integer leftRes, String title, Integer rightRes, String right) {
        View titleBar = findViewById(R.id.title);
        re_title_left = (RelativeLayout) titleBar.findViewById(R.id.re_title_left);
        re_title_right = (RelativeLayout) titleBar.findViewById(R.id.re_title_right);
        TextView tvTitle = (TextView) titleBar.findViewById(R.id.tv_title);
        TextView tvLeft = (TextView) titleBar.findViewById(R.id.tv_title_left);
        TextView tvRight = (TextView) titleBar.findViewById(R.id.tv_title_right);
        ImageView leftIcon = (ImageView) titleBar.findViewById(R.id.title_left_icon);
        ImageView rightIcon = (ImageView) titleBar.findViewById(R.id.title_right_icon);
        // A null or empty title leaves the text the layout already has.
        if (title != null && !"".equals(title)) {
            tvTitle.setText(title);
        }
        tvLeft.setVisibility(left != null ? View.VISIBLE : View.GONE);
        tvLeft.setText(left);
        tvRight.setVisibility(right != null ? View.VISIBLE : View.GONE);
        tvRight.setText(right);
        leftIcon.setVisibility(leftRes != null ? View.VISIBLE : View.GONE);
        if (leftRes != null) {
            leftIcon.setBackgroundResource(leftRes);
        }
        rightIcon.setVisibility(rightRes != null ? View.VISIBLE : View.GONE);
        if (rightRes != null) {
            rightIcon.setBackgroundResource(rightRes);
        }
        // Listeners are attached only here, so onClick's title branches fire only on screens that
        // called this method.
        re_title_left.setOnClickListener(this);
        re_title_right.setOnClickListener(this);
    }

    public void checkPermission(String[] perms, OnPermissionsChecked listener) {
        permissionsListener = listener;
        // If any one permission is missing, the whole list is requested and the listener hears
        // back in onRequestPermissionsResult; if none is missing, or the list is empty, it agrees
        // at once on the same call.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, perms, REQUEST_PERMISSION);
                return;
            }
        }
        listener.OnPermissionsAgree();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION || permissionsListener == null) {
            return;
        }
        // One refusal is enough to call OnPermissionsRefuse. An empty grantResults leaves the loop
        // without any refusal and counts as agreement.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionsListener.OnPermissionsRefuse();
                return;
            }
        }
        permissionsListener.OnPermissionsAgree();
    }

    public void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    public void showLog(String toShow) {
        LogUtil.i(this, toShow);
    }

    public void showLog(String tag, String toShow) {
        LogUtil.i(tag, toShow);
    }

    public void showProgressDialog(String message) {
        // No dialog is shown once the screen is finishing.
        if (isFinishing()) {
            return;
        }
        // An existing dialog is reused, so the message only takes effect when the dialog is
        // created; later calls show the first text until closeProgressDialog clears it.
        if (progressDialog == null) {
            progressDialog = DialogUtil.createLoadingDialog(this, message, false);
        }
        progressDialog.show();
    }

    public void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so that the next show builds a new dialog with its own message.
            progressDialog = null;
        }
    }

    public void forward(Class cls) {
        // Every forward uses request code 100, so screens tell results apart by resultCode, as
        // MineEditDataActivity does.
        startActivityForResult(new Intent(this, cls), 100);
    }

    public void forwardAndFinish(Class cls) {
        startActivity(new Intent(this, cls));
        finish();
    }

    public void forwardRightToLeft(Class cls) {
        startActivity(new Intent(this, cls));
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    public boolean isLogin() {
        return preferences.getBoolean("ISLOGIN", false);
    }

    /** True when logged in; otherwise opens the login screen. */
    public boolean noLoginOperation() {
        if (isLogin()) {
            return true;
        }
        forward(LoginActivity.class);
        return false;
    }

    public void writeConfig(String name, Object value) {
        // Values of any other type, and null, are not saved. commit writes them before returning.
        if (value instanceof String) {
            preferences.edit().putString(name, (String) value).commit();
        } else if (value instanceof Integer) {
            preferences.edit().putInt(name, (Integer) value).commit();
        } else if (value instanceof Boolean) {
            preferences.edit().putBoolean(name, (Boolean) value).commit();
        } else if (value instanceof Long) {
            preferences.edit().putLong(name, (Long) value).commit();
        }
    }

    public void removeString(String name) {
        preferences.edit().remove(name).commit();
    }

    /**
     * When a key is unset, the readers give "" for strings, -1 for ints and false for booleans.
     */
    public String readConfigString(String key) {
        return preferences.getString(key, "");
    }

    public boolean readConfigBol(String key) {
        return preferences.getBoolean(key, false);
    }

    public int readConfigInt(String key) {
        return preferences.getInt(key, -1);
    }

    public void clearConfig() {
        preferences.edit().clear().commit();
    }

    public String getThumbnail(String imgUrl) {
        return getThumbnail(imgUrl, 0, 0);
    }

    /** The url of the picture's thumbnail on the image hosts; other urls stay as they are. */
    public String getThumbnail(String imgUrl, int width, int height) {
        if (imgUrl == null) {
            return "";
        }
        boolean sized = width != 0 && height != 0;
        // This check comes first, so a url that matches both hosts takes this form.
        if (imgUrl.contains("http://ws")) {
            return imgUrl + "?op=imageView2&format=jpg&mode=1&width=" + (sized ? width : 100)
                    + "&height=" + (sized ? height : 100);
        }
        if (imgUrl.contains("elvalix.cc")) {
            return imgUrl + (sized ? "!" + width + "x" + height : "!100x100");
        }
        return imgUrl;
    }

    protected void noNetConnection() {
        closeProgressDialog();
        showToast("请检查您的网络连接...");
    }

    public void getDataFromServer(int methodType, MyHttpRequestVo vo, OkHttpClientManager.ResultCallback callback) {
        send(methodType, vo, callback, false);
    }

    public void getDataFromServerCache(int methodType, MyHttpRequestVo vo, OkHttpClientManager.ResultCallback callback) {
        send(methodType, vo, callback, true);
    }

    public void getDataFromYiYunServer(int methodType, MyHttpRequestVo vo, OkHttpClientManager.ResultCallback callback) {
        // This changes the caller's own vo, so if that vo is reused later it still carries
        // serviceType 1.
        vo.serviceType = 1;
        send(methodType, vo, callback, false);
    }

    private void send(int methodType, MyHttpRequestVo vo, OkHttpClientManager.ResultCallback callback, boolean cache) {
        // When there is no network, the dialog closes and a toast appears. When the request is
        // busy, only the dialog closes. A failure does nothing here and is left to the result
        // callback.
        OkHttpClientManager.getInstance(this).sendRequest(methodType, vo, callback, new OkHttpClientManager.RequestListener() {
            @Override
            public void onNetWorkNOtAccess() {
                noNetConnection();
            }

            @Override
            public void onBusy() {
                closeProgressDialog();
            }

            @Override
            public void onFailure() {
            }
        }, this, cache);
    }
}
