/*
 * Settings screen that shows the app version and uses one text view as either a logout or a login
 * entry. Rows open the joining, feedback, about and suggestion screens, and a confirm dialog wipes
 * two cache directories. Every click is routed through onClick, which dispatches by view id. The
 * bound view fields supply all the listeners except one row, which is looked up by id. Cache
 * clearing runs on a new thread that recursively deletes everything below the two cache roots.
 */
package elvalix.cc.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.MainActivity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.AppManager;
import elvalix.cc.utils.ConstantValue;

import java.io.File;

public class MineSettingActivity extends BaseActivity {

    @BindView(R.id.textview_version_code)
    TextView textview_version_code;

    @BindView(R.id.textview_setting_exit)
    TextView textview_setting_exit;

    @BindView(R.id.ll_setting_gsjm)
    LinearLayout ll_setting_gsjm;

    @BindView(R.id.ll_setting_qlhc)
    LinearLayout ll_setting_qlhc;

    @BindView(R.id.ll_setting_gywm)
    LinearLayout ll_setting_gywm;

    @BindView(R.id.ll_setting_tcfk)
    LinearLayout ll_setting_tcfk;

    private String version;

    /**
     * This is computed once, when the activity object is built, from the external storage root.
     * clearCache deletes the contents of its cache subfolder.
     */
    private  String CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ElvaLix";

    @Override
    protected void loadViewLayout() {

        setContentView(R.layout.activity_mine_setting);

        setTitleBarView(null, R.drawable.ic_black_back, "设置", null, null);
    }

    @Override
    protected void initData() {

        try {
            // If the package lookup fails, the version label keeps its layout text and version
            // stays null.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            textview_version_code.setText("啡哈"+version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The same view serves as logout when logged in and as a login entry otherwise. onClick
        // calls isLogin again rather than relying on the label.
        textview_setting_exit.setText(isLogin() ? "退出登陆" : "登陆");
    }

    @Override
    protected void setListener() {

        textview_setting_exit.setOnClickListener(this);
        ll_setting_gsjm.setOnClickListener(this);
        ll_setting_qlhc.setOnClickListener(this);
        ll_setting_tcfk.setOnClickListener(this);
        ll_setting_gywm.setOnClickListener(this);
        // This row has no bound field, so it is found directly. onClick still matches it by its
        // id.
        findViewById(R.id.ll_setting_tsjy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);

        switch (v.getId()) {

            case R.id.textview_setting_exit:

                // The logout request is sent without waiting for a reply. ISLOGIN is written after
                // clearConfig so that the wipe cannot undo the false value. All activities are
                // finished before a fresh main screen is started.
                if (isLogin()) {

                    logout();

                    JPushInterface.setAlias(mContext, "",null);

                    clearConfig();

                    writeConfig("ISLOGIN", false);

                    AppManager.getAppManager().finishAllActivity();

                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);

                    MobclickAgent.onProfileSignOff();
                } else {
                    forward(LoginActivity.class);
                }
                break;
            case R.id.ll_setting_gsjm:
                forwardRightToLeft(CompanyJoinActivity.class);
                break;
            case R.id.ll_setting_qlhc:
                showDialog();
                break;
            case R.id.ll_setting_tcfk:
                forwardRightToLeft(FeedBackActivity.class);
                break;
            case R.id.ll_setting_gywm:
                forwardRightToLeft(AboutUsActivity.class);
                break;
            case R.id.ll_setting_tsjy:
                forwardRightToLeft(ComplaintSuggestionActivity.class);
                break;
        }
    }

    private void logout() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/customer/logout";
        // Both callbacks are empty, so the reply is ignored and local logout proceeds at once.
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {

            }
        });
    }

    private void showDialog(){
        final  Dialog dialog = new Dialog(this, R.style.style_dialog);
        // The dialog is not cancelable, so only the cancel or confirm text closes it.
        dialog.setCancelable(false);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_mine_clear_cache, null);
        TextView textViewCancle = (TextView) inflate.findViewById(R.id.textview_cancle);
        TextView textViewSure = (TextView) inflate.findViewById(R.id.textview_sure);

        textViewCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        textViewSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // clearCache starts its own thread, so the dialog is dismissed without waiting for
                // the deletion to finish.
                clearCache();

                dialog.dismiss();
            }
        });

        dialog.setContentView(inflate);
        dialog.show();
    }
    public void clearCache() {
        showProgressDialog("");
        new Thread(new Runnable(){
            @Override
            public void run() {

                // There are two roots: the cache subfolder under CACHE_PATH and
                // ConstantValue.FILE_CACHE. Each root is skipped if it does not exist.
                // deleteAllFiles removes only their contents, so the root directories remain.
                File file = new File(CACHE_PATH + "/cache");
                File cacheDir = new File(  ConstantValue.FILE_CACHE);
                if (cacheDir.exists()) {
                    deleteAllFiles(cacheDir);
                }

                // 递归删除文件
                if (file.exists()) {
                    deleteAllFiles(file);
                }

                // This runs on the worker thread after both deletions have returned.
                closeProgressDialog();
            }
        }).start();
    }

    // 递归删除所有文件
    private void deleteAllFiles(File root) {
        // listFiles gives null for a plain file or an unreadable directory, which ends the
        // recursion there; the recursive call on a plain file therefore returns at once.
        // Depth-first order empties each directory before File.delete is called on it, since a
        // non-empty directory cannot be deleted. A false return from delete is ignored, so the
        // loop continues past entries it cannot remove.
        File files[] = root.listFiles();
        if (files != null)
            for (File f : files) {
                if (f.isDirectory()) { // 判断是否为文件夹
                    deleteAllFiles(f);
                    try {
                        f.delete();
                    } catch (Exception e) {
                    }
                } else {
                    if (f.exists()) { // 判断是否存在
                        deleteAllFiles(f);
                        try {
                            f.delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }
    }
}
