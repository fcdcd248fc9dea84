// Stand-in for EasyPermissions' settings dialog (on the support library): it explains the
// missing permissions and opens the app's system settings page for a result with
// DEFAULT_SETTINGS_REQ_CODE; cancelling reports the same request code back to the fragment.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

public class AppSettingsDialog {
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;
    private final Fragment fragment;

    private AppSettingsDialog(Fragment fragment) { this.fragment = fragment; }

    /**
     * This stub shows the dialog straight on the fragment's activity, and cancelling calls the
     * fragment's onActivityResult at once; the library shows it from its own holder activity, so
     * its cancel result comes back through the system.
     */
    public void show() {
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle("需要权限")
                .setMessage("没有所需的权限，应用可能无法正常工作。请在应用设置中打开权限。")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
                        fragment.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fragment.onActivityResult(DEFAULT_SETTINGS_REQ_CODE, Activity.RESULT_CANCELED, null);
                    }
                })
                .show();
    }

    public static class Builder {
        private final Fragment fragment;

        public Builder(Fragment fragment) { this.fragment = fragment; }

        public AppSettingsDialog build() { return new AppSettingsDialog(fragment); }
    }
}
