package elvalix.cc.cling.entity;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;

import org.fourthline.cling.model.meta.Device;

/**
 * The renderers known to the app, shared by the registry listener and the screens. destroy drops
 * the singleton; the next getInstance starts with an empty list.
 */
public class ClingDeviceList {
    /**
     * Written only inside the synchronized getInstance and destroy. Callers that kept a reference
     * from before destroy still hold the old, now empty object.
     */
    private static volatile ClingDeviceList INSTANCE;

    private Collection<ClingDevice> mClingDeviceList = new ArrayList<>();

    private ClingDeviceList() {
    }

    public static synchronized ClingDeviceList getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ClingDeviceList();
        }
        return INSTANCE;
    }

    public synchronized void addDevice(ClingDevice device) {
        mClingDeviceList.add(device);
    }

    public synchronized void removeDevice(ClingDevice device) {
        mClingDeviceList.remove(device);
    }

    /**
     * The entry wrapping this Cling device, or null when there is none.
     */
    @Nullable
    public synchronized ClingDevice getClingDevice(Device device) {
        for (ClingDevice clingDevice : mClingDeviceList) {
            // addDevice does not reject duplicates, so when two entries wrap the same device the
            // first one added wins.
            if (clingDevice.getDevice().equals(device)) {
                return clingDevice;
            }
        }
        return null;
    }

    /**
     * Replaces the whole list; null leaves it empty.
     */
    public synchronized void setClingDeviceList(Collection<ClingDevice> clingDeviceList) {
        // A copy, so later changes to the caller's collection do not reach this list.
        mClingDeviceList = clingDeviceList == null ? new ArrayList<ClingDevice>() : new ArrayList<>(clingDeviceList);
    }

    public synchronized void destroy() {
        // Cleared before the reference is dropped, so any holder of the old instance sees an empty
        // list.
        mClingDeviceList.clear();
        INSTANCE = null;
    }
}
