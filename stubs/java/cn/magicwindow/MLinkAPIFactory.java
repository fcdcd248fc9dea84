// Stand-in for the MagicWindow deep-link SDK's factory: hands out the one local MLink router.
package cn.magicwindow;

import android.content.Context;

public class MLinkAPIFactory {
    public static MLink createAPI(Context context) { return MLink.getInstance(context); }
}
