/*
 * Serves as a shared base for screens shown as support-library fragments, bundling lifecycle
 * wiring, runtime permission checks, a title bar, loading and error dialogs, navigation helpers, a
 * key-value settings store and network request helpers. onCreate registers a broadcast receiver on
 * the host activity and loads the static preferences, and onDestroy removes that registration, so
 * the two must stay paired. Once the activity is created, initData and then setListener run as
 * subclass hooks. Network helpers hand OkHttpClientManager a listener that closes the progress
 * dialog on offline or busy signals, while error broadcasts reach doHttpWrongAction through the
 * receiver.
 */
package elvalix.cc.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.callback.OnPermissionsChecked;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.AppManager;
import elvalix.cc.utils.DialogUtil;
import elvalix.cc.utils.LogUtil;
import elvalix.cc.utils.NoClearSharedPrefer;
import elvalix.cc.widget.CustomDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Points at this same instance once onCreate has run; it is null before that.
     */
    protected BaseFragment mBaseFragment;
    private HttpWrongReceiver receiver;

    //top_title
    protected RelativeLayout re_title_left, re_title_right;
    protected ImageView title_left_icon, title_right_icon;
    protected TextView tv_title, tv_title_left, tv_title_right;
    /**
     * Read once in onCreate from NoClearSharedPrefer, a separate store from preferences below, so
     * later changes are not seen until the fragment is created again.
     */
    public String mLatitude, mLongtude;

    /**
     * Request code passed to EasyPermissions when asking for the permissions given to
     * checkPermission.
     */
    private static final int REQUEST_PERMISSION_BT = 1111;

    protected Dialog progressDialog;
    /**
     * Static, so every BaseFragment instance and the static isLogin share one reference; each
     * onCreate reassigns it to the same named file.
     */
    static SharedPreferences preferences;
    protected Dialog networkDialog = null;
    protected Dialog failureDialog = null;

    /**
     * Set by casting the host activity in onCreate, so the host must be a BaseActivity or the cast
     * throws.
     */
    protected BaseActivity mContext;
    /**
     * Remembered by checkPermission so that later callbacks can re-test the whole set and notify
     * the same listener.
     */
    private String[] perms;
    private OnPermissionsChecked permissionsListener;

    public BaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs initData before setListener, so listeners can rely on data a subclass prepared.
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered against the activity, so it receives broadcasts only between this fragment's
        // onCreate and onDestroy.
        receiver = new HttpWrongReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction("doHttpWrongAction");
        getActivity().registerReceiver(receiver, filter);

        // Private file named config, read and written by the writeConfig, readConfig and
        // removeString helpers below.
        preferences = getActivity().getApplicationContext().getSharedPreferences("config", Activity.MODE_PRIVATE);

        mContext = (BaseActivity) getActivity();
        mLongtude = NoClearSharedPrefer.getInstance(mContext).readConfigString("LONGITUDE");
        mLatitude = NoClearSharedPrefer.getInstance(mContext).readConfigString("LATITUDE");
        mBaseFragment = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        getActivity().unregisterReceiver(receiver);
        // Stored as a String, so it must be read back through readConfigString.
        writeConfig("HEARTBEAT_F", "-1");
    }

    private void initView() {
        initData();
        setListener();
    }

    protected void initData() {/* 初始化数据 */}

    protected void setListener() {}

    /**
     * 右侧标题点击事件
     */
    protected void rightTitleClick() {
    }

    @Override
    public void onClick(View v) {
        // Both title containers get this listener in setTitleBarView; the left one finishes the
        // whole host activity, not just the fragment.
        switch (v.getId()) {
            case R.id.re_title_left:
                getActivity().finish();
                break;
            case R.id.re_title_right:
                rightTitleClick();
                break;
            default:
                break;
        }

    }

    /**
     * 检查权限
     *
     * @param perms
     */
    protected void checkPermission(String[] perms, OnPermissionsChecked permissionsListener) {
        this.perms = perms;
        this.permissionsListener = permissionsListener;
        // When every permission is already granted, the listener fires before this method returns;
        // otherwise the answer arrives later through onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            permissionsListener.OnPermissionsAgree();
        } else {
            EasyPermissions.requestPermissions(this, "需要获取以下权限才可使用", REQUEST_PERMISSION_BT, perms);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code AppSettingsDialog uses is handled, and only after checkPermission
        // has stored its inputs; results for forward's code 100 pass through with no action here.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE && perms != null && permissionsListener != null) {
            // 跳转设置返回到应用后检测权限
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                permissionsListener.OnPermissionsAgree();
            } else {
                permissionsListener.OnPermissionsRefuse();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Re-tests the whole stored set rather than the granted sublist, so a partial grant does
        // not call OnPermissionsAgree.
        if (permissionsListener != null && this.perms != null && EasyPermissions.hasPermissions(mContext, this.perms)) {
            permissionsListener.OnPermissionsAgree();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog; an ordinary denial makes no listener
        // call, and the outcome after settings is reported in onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    protected void doHttpWrongAction(JSONObject object) throws JSONException {

    }

    public String getThumbnail(String imgUrl) {
        return getThumbnail(imgUrl, 0, 0);
    }

    /**
     * @description 返回图片缩略图URL
     */

    public String getThumbnail(String imgUrl, int width, int height) {

        // Worked example: with width 200 and height 150, a URL matching the first check gains
        // ?op=imageView2&format=jpg&mode=1&width=200&height=150, a URL matching the second gains
        // !200x150, and any other URL comes back unchanged; null or empty input returns an empty
        // string.
        if (null == imgUrl || "".equals(imgUrl)) {
            imgUrl = "";
        } else if (imgUrl.contains("http://ws")) {

            // If either size is 0, both fall back to 100, so getThumbnail(url) and
            // getThumbnail(url, 0, 300) produce the same 100 by 100 suffix.
            if (width != 0 && height != 0) {
                imgUrl += "?op=imageView2&format=jpg&mode=1&width=" + width + "&height=" + height;
            } else {
                imgUrl += "?op=imageView2&format=jpg&mode=1&width=100&height=100";
            }
        } else if (imgUrl.contains("elvalix.cc")) {
            // Reached only when the first check failed, so a URL containing both markers gets the
            // query form above.
            if (width != 0 && height != 0) {
                imgUrl += "!" + width + "x" + height;
            } else {
                imgUrl += "!100x100";
            }
        }

        return imgUrl;
    }

    /**
     * 无网络连接
     */
    protected void noNetConnection() {
        closeProgressDialog();
        showToast("请检查您的网络连接...");
    }


    /**
     * 初始化标题栏
     */
    protected void setTitleBarView(String left, Integer leftRes, String title, Integer rightRes,
                                   String right) {
        // Looks up the title bar in the host activity's layout, not in this fragment's view, so
        // the activity must contain a view with id title.
        View titleBarView = getActivity().findViewById(R.id.title);
        re_title_left = (RelativeLayout) titleBarView.findViewById(R.id.re_title_left);
        re_title_right = (RelativeLayout) titleBarView.findViewById(R.id.re_title_right);
        tv_title = (TextView) titleBarView.findViewById(R.id.tv_title);
        tv_title_right = (TextView) titleBarView.findViewById(R.id.tv_title_right);
        title_right_icon = (ImageView) titleBarView.findViewById(R.id.title_right_icon);

        tv_title_left = (TextView) titleBarView.findViewById(R.id.tv_title_left);
        title_left_icon = (ImageView) titleBarView.findViewById(R.id.title_left_icon);

        // A null or empty title keeps whatever text the view already shows.
        if (null != title && !"".equals(title)) {
            tv_title.setText(title);
        }
        // A null left text or left icon hides its view, but a null right text or right icon leaves
        // the current visibility as it was.
        if (left != null) {
            tv_title_left.setVisibility(View.VISIBLE);
            tv_title_left.setText(left);
        } else {
            tv_title_left.setVisibility(View.GONE);
        }
        if (right != null) {
            tv_title_right.setVisibility(View.VISIBLE);
            tv_title_right.setText(right);
        }

        if (leftRes != null) {
            title_left_icon.setVisibility(View.VISIBLE);
            title_left_icon.setBackgroundResource(leftRes);
        } else {
            title_left_icon.setVisibility(View.GONE);
        }
        if (rightRes != null) {
            title_right_icon.setVisibility(View.VISIBLE);
            title_right_icon.setBackgroundResource(rightRes);
        }
        re_title_left.setOnClickListener(this);
        re_title_right.setOnClickListener(this);
    }

    /**
     * 显示网络设置提示框
     *
     */
    public void showNetErrorDialog() {
        //温馨提示
        if (networkDialog == null) {
            // The dialog is built once and reused; later calls only show it again if it is not
            // already on screen.
            networkDialog = new CustomDialog.Builder(getActivity()).setTitle("温馨提示").setMessage(
                            "没用网络连接，请设置网络！")
                    .setNegativeButton("退出", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                            // Cancels the dialog before asking AppManager to exit.
                            AppManager.getAppManager().AppExit(getActivity());
                        }
                    }).create();
        }
        if (networkDialog != null && !networkDialog.isShowing()) {
            networkDialog.show();
        }
    }

    protected void showProgressDialog(String message) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        // An existing dialog is reused, so a later call's message is ignored until
        // closeProgressDialog clears the field.
        if (progressDialog == null) {
            progressDialog = DialogUtil.createLoadingDialog(getActivity(), message, false);
        }
        progressDialog.show();
    }

    public void showCancelProgressDialog(String message) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            // Differs from showProgressDialog only in building from mContext and passing true
            // rather than false as the last argument.
            progressDialog = DialogUtil.createLoadingDialog(mContext, message, true);
        }
        progressDialog.show();
    }

    protected void closeProgressDialog() {
        // The field is cleared only when the dialog is dismissed; if the activity is already
        // finishing or destroyed, the reference is kept.
        if (isValidContext(mContext) && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private boolean isValidContext(Context c) {
        Activity a = (Activity) c;
        return !a.isDestroyed() && !a.isFinishing();
    }

    protected void showInfoDialog(String message, DialogInterface.OnClickListener onClickListener) {
        DialogUtil.showInfoDialog(mContext, message,
                onClickListener);
    }

    public void showToast(String s) {
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
    }

    protected void showLog(String toShow) {
        LogUtil.i(mContext, toShow);
    }

    protected void showLog(Object obj, String toShow) {
        LogUtil.i(obj, toShow);
    }

    protected void forward(Class cls) {
        Intent intent = new Intent(mContext, cls);
        // Uses request code 100, so the result returns to this fragment's onActivityResult, which
        // acts only on the settings code.
        startActivityForResult(intent, 100);
    }

    protected void forwardRightToLeft(Class cls) {
        Intent intent = new Intent(mContext, cls);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    protected void forwardLeftToRight(Class cls) {
        Intent intent = new Intent(mContext, cls);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
    }

    protected void forwardAndFinish(Class cls) {
        Intent intent = new Intent(mContext, cls);
        startActivity(intent);
        AppManager.getAppManager().finishActivity();
    }

    class HttpWrongReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes the progress dialog for every broadcast, even when the payload is missing or
            // empty.
            closeProgressDialog();
            if (intent != null) {
                String json = intent.getStringExtra("string");
                if (json == null || "".equals(json)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(json);
                    doHttpWrongAction(object);
                } catch (JSONException e) {
                    // Malformed JSON is printed and swallowed, so doHttpWrongAction only ever
                    // receives a parsed object.
                    e.printStackTrace();
                }
            }
        }
    }

    public void writeConfig(String name, Object value) {
        // Only String, Integer, Boolean and Long values are saved; any other type, or null, is
        // skipped with no error. commit writes synchronously on the calling thread.
        if (value instanceof String) {
            preferences.edit().putString(name, String.valueOf(value)).commit();
        } else if (value instanceof Integer) {
            preferences.edit().putInt(name, (Integer) value).commit();
        } else if (value instanceof Boolean) {
            preferences.edit().putBoolean(name, (Boolean) value).commit();
        } else if (value instanceof Long) {
            preferences.edit().putLong(name, (Long) value).commit();
        }
    }

    protected void removeString(String name) {
        preferences.edit().remove(name).commit();
    }

    protected long readConfigLong(String key) {
        return preferences.getLong(key, 0);
    }

    /**
     * Missing keys read as -1 here, 0 for longs, false for booleans and an empty string for
     * strings.
     */
    protected int readConfigInt(String key) {
        return preferences.getInt(key, -1);
    }

    protected Boolean readConfigBol(String key) {
        return preferences.getBoolean(key, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    protected String readConfigString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * The final false, against true in getDataFromServerCache, is the only difference between the
     * two; onFailure is empty, so a failed request does not close the progress dialog from here.
     */
    protected void getDataFromServer(int methodType, MyHttpRequestVo vo, OkHttpClientManager.ResultCallback resultCallback) {
        OkHttpClientManager.getInstance(mContext).sendRequest(methodType, vo, resultCallback, new OkHttpClientManager.RequestListener() {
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
        }, getActivity(), false);
    }

    protected void getDataFromServerCache(int methodType, MyHttpRequestVo vo, OkHttpClientManager.ResultCallback resultCallback) {
        OkHttpClientManager.getInstance(mContext).sendRequest(methodType, vo, resultCallback, new OkHttpClientManager.RequestListener() {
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
        }, getActivity(), true);
    }


    public void getDataFromYiYunServer(int methodType, MyHttpRequestVo vo, OkHttpClientManager.ResultCallback resultCallback){
        loadYiYunData(methodType,vo,resultCallback);
    }

    private void loadYiYunData(int methodType, MyHttpRequestVo vo, OkHttpClientManager.ResultCallback resultCallback) {
        // Sets serviceType on the caller's own vo before sending, so a reused vo keeps the value 1
        // for later requests.
        vo.serviceType=1;
        OkHttpClientManager.getInstance(mContext).sendRequest(methodType, vo, resultCallback, new OkHttpClientManager.RequestListener() {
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
        }, getActivity(), false);
    }



    public static boolean isLogin() {
        // Depends on preferences having been assigned by some BaseFragment's onCreate; before
        // that, the static field is null.
        return preferences.getBoolean("ISLOGIN", false);
    }
}
