// Stand-in for the MagicWindow deep-link SDK's configuration: it only keeps the values.
package cn.magicwindow;

import android.content.Context;

public class MWConfiguration {
    final Context context;
    boolean logEnable;
    int sharePlatform;

    public MWConfiguration(Context context) { this.context = context; }
    public MWConfiguration setLogEnable(boolean enable) { logEnable = enable; return this; }
    public MWConfiguration setSharePlatform(int platform) { sharePlatform = platform; return this; }
}
