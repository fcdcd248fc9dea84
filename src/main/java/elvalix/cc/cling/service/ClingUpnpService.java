package elvalix.cc.cling.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * The UPnP stack as a bound service. Clients in this process get the service itself through
 * LocalBinder and reach the registry and control point from it.
 */
public class ClingUpnpService extends AndroidUpnpServiceImpl {

    /**
     * One binder serves every client.
     */
    private final IBinder mBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public Registry getRegistry() {
        // upnpService is created in onCreate and shut down in onDestroy, so this holds only in
        // between.
        return upnpService.getRegistry();
    }

    public ControlPoint getControlPoint() {
        return upnpService.getControlPoint();
    }

    /**
     * Hands out the service object directly, which works only for clients in this process.
     */
    public class LocalBinder extends Binder {
        public ClingUpnpService getService() {
            return ClingUpnpService.this;
        }
    }
}
