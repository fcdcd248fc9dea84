package elvalix.cc.equipment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import org.robolectric.RuntimeEnvironment;

/**
 * A device, not app logic: one bracelet of the model "HOSA B1SP" near the phone, made of
 * Robolectric's Bluetooth shadows. While the phone scans (discovery) it is found, then the scan
 * ends; a GATT connection to it comes up with the sport service (FFF0: FFF1 to write, FFF2 to
 * notify) and turns notifications on, as the bracelet SDK expects. The user has granted the app
 * Bluetooth and location, and the phone binds the app's real services. Used by the tests and, on
 * the bracelet screens, by the start command.
 */
public final class Bracelet {

    public static final String NAME = "HOSA B1SP";
    public static final String ADDRESS = "C8:0F:10:12:34:56";

    private Bracelet() {
    }

    /** Puts the bracelet in range (once per run); returns it as the phone sees it. */
    public static BluetoothDevice install() {
        Context app = RuntimeEnvironment.getApplication();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        // Only install() sets this name, so a second call returns the same device and doesn't add
        // a second scan loop or interceptor.
        if (NAME.equals(device.getName())) {
            return device;
        }
        System.setProperty("robolectric.bindRealServices", "true");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(device).setName(NAME);
        // Posting to the main looper makes radio events arrive later, as on a device, not inside
        // the app's own call.
        Handler radio = new Handler(Looper.getMainLooper());
        // Every GATT connection gets its own copy of the sport service and then reports being
        // connected.
        shadowOf(device).setGattConnectionInterceptor(gatt -> radio.post(() -> {
            BluetoothGattService sport = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            sport.addCharacteristic(new BluetoothGattCharacteristic(uuid("fff1"), BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
            BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(uuid("fff2"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
            // 0x2902 is the standard Client Characteristic Configuration descriptor, which is
            // written to turn on notifications.
            notify.addDescriptor(new BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE));
            sport.addCharacteristic(notify);
            shadowOf(gatt).addDiscoverableService(sport);
            shadowOf(gatt).notifyConnection(ADDRESS);
        }));
        radio.post(new Runnable() {
            @Override
            public void run() {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // Every second, a running scan is ended with one find and one "finished"
                // broadcast. The loop posts itself again without end.
                if (adapter.isDiscovering()) {
                    adapter.cancelDiscovery();
                    app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
                    app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
                }
                radio.postDelayed(this, 1000);
            }
        });
        return device;
    }

    private static UUID uuid(String id) {
        // Short ids are placed in the Bluetooth base UUID. For example, "fff0" gives
        // 0000fff0-0000-1000-8000-00805f9b34fb.
        return UUID.fromString("0000" + id + "-0000-1000-8000-00805f9b34fb");
    }
}
