// Stand-in for LitePal's application class: it hands its context to LitePal.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }

    /**
     * Falls back to the running application, where LitePal throws when it has no context.
     */
    public static Context getContext() { return LitePal.getContext(); }
}
