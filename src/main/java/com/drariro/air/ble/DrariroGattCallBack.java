/*
 * Takes a BLE connection from connect to a ready Parser. A connected state starts service
 * discovery once. Discovery enables notifications on the payment service if present, otherwise on
 * the air data service, and each successful descriptor write moves the chain one step further.
 * After the FFE2 descriptor write the sport channel is enabled, and after the FFF2 write a Parser
 * is created and passed to the subclass through onSdkInitOver. Characteristic change and write
 * events go to that Parser while it exists, and a disconnect resets its queue and drops it.
 */
package com.drariro.air.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import java.util.List;

/**
 * 功能：1.回调函数入口
 *       2.判断蓝牙是否连接上或断开连接 ---更新连接状态
 *       3.通知开启后，初始化SDK
 */
public abstract class DrariroGattCallBack extends BluetoothGattCallback {


    private Context context;
    private BluetoothGattService airDataService;
    private BluetoothGattService paymentService;
    /**
     * Keeps discoverServices from being started more than once per connection; it is cleared on
     * disconnect and on any failure status.
     */
    private boolean connecting = false;
    /**
     * Null until the FFF2 descriptor write succeeds and again after a disconnect, so every
     * forwarding method checks it first.
     */
    private Parser parser;

    public DrariroGattCallBack(Context context) {
        this.context = context;
    }

    private static void logMessage(String msg) {
        if (Parser.isDebug) {
            Log.w("PARSER", msg);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        // Notifications that arrive before the Parser exists are dropped.
        if (parser != null)
            parser.onCharacteristicChanged(characteristic);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt,
                                      BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);

        // Only successful writes advance the parser; failed writes are only logged, and only when
        // debugging is on.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (parser != null)
                parser.onCharacteristicWrite(characteristic);
        } else {
            logMessage("onCharacteristicWrite Failed :" + characteristic.getUuid());
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            switch (newState) {
                // 设备断开连接
                case BluetoothProfile.STATE_DISCONNECTED:
                    connecting = false;
                    if (parser != null) {
                        parser.resetQueue();
                    }
                    // 置空
                    parser = null;
                    break;

                // 设备连接
                case BluetoothProfile.STATE_CONNECTED:
                    // STATE_CONNECTED can be reported more than once; the flag stops discovery
                    // from starting twice.
                    if (!connecting) {
                        connecting = true;
                        // 发现GATT服务，即Service Discovery，
                        gatt.discoverServices();
                    }
                    break;

                // 正在连接
                case BluetoothProfile.STATE_CONNECTING:
                    // 正在断开连接
                case BluetoothProfile.STATE_DISCONNECTING:
                    break;
            }
        } else {
            // A non-success status always clears the connecting flag, but the parser is torn down
            // only when the new state is disconnected.
            connecting = false;
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (parser != null) {
                    parser.resetQueue();
                }
                parser = null;
            }
        }
    }

    /**
     * 打开通知后回调，打开数据通道的通知后，就可以配置SDK参数了
     * 根据Gatt Descriptor所属的Characteristic执行不同的操作。
     * getCharacteristic()获取Gatt Descriptor所属的Characteristic实例服务的UUID.。
     */
    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        // A failed write on any descriptor goes to the else branch and closes the connection,
        // because the notification chain cannot continue from there.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // UUID=FFE2的通知开启后，再开启运动数据通道的通知
            if (descriptor.getCharacteristic().getUuid().equals(Parser.UUID_PAY_FFE2)) {
                if (airDataService != null) {
                    Parser.setCharacteristicNotificationForSport(gatt, airDataService, true);
                }
            }
            // 配置第一通道UUID=FFF2的通知，开启通知后，就可以配置SDK参数了
            else if (descriptor.getCharacteristic().getUuid().equals(Parser.UUID_AIR_DATA_FFF2)) {
                // If creating the Parser or the subclass callback throws, the connection is closed
                // so no caller keeps a Parser that failed to start.
                try {
                    // 创建Parser对象
                    parser = Parser.getInstance(context, gatt);
                    onSdkInitOver(parser);
                } catch (Exception e) {
                    // 断开连接
                    gatt.disconnect();
                    e.printStackTrace();
                }
            } else if (descriptor.getCharacteristic().getUuid().equals(Parser.UUID_AIR_DFU_1531)) {
                // The 1531 descriptor write is only passed on when a Parser already exists.
                if (parser != null)
                    parser.onDescriptorWrite(descriptor);
            }
            if (Parser.isDebug) {
                logMessage("onDescriptorWrite Success :" + descriptor.getCharacteristic().getUuid());
            }
        } else {
            // 断开连接
            gatt.disconnect();
            logMessage("onDescriptorWrite Failed :" + descriptor.getCharacteristic().getUuid());
        }

    }

    /**
     * SDK初始化完成后调用
     */
    public abstract void onSdkInitOver(final Parser parser);

    /**
     * 当设备服务被发现时调用。回调函数一般用户实现模块获取相关的GATT线路和特征
     */
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // In debug builds every discovered service and characteristic UUID is printed to
            // standard output.
            if (Parser.isDebug) {
                List<BluetoothGattService> services = gatt.getServices();
                for (BluetoothGattService service : services) {
                    System.out.println(service.getUuid().toString());
                    List<BluetoothGattCharacteristic> characteristicList = service.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : characteristicList) {
                        System.out.println("--->" + characteristic.getUuid().toString());
                    }
                }
            }

            // Both services are kept in fields so onDescriptorWrite can reach the air data service
            // after the payment notifications are on.
            airDataService = gatt.getService(Parser.UUID_AIR_DATA_FFF0);
            paymentService = gatt.getService(Parser.UUID_PAY_SERVICE);

            // Order of preference is the payment service, then the air data service; with neither
            // present the connection is closed.
            if (paymentService != null) {
                Parser.setCharacteristicNotificationForCard(gatt, paymentService, true);
            } else if (airDataService != null) {
                Parser.setCharacteristicNotificationForSport(gatt, airDataService, true);
            } else {
                gatt.disconnect();
                logMessage("Drariro BluetoothService Not Found");
            }

        } else {
            // Clearing the flag lets a later STATE_CONNECTED event start discovery again.
            gatt.disconnect();
            connecting = false;
            logMessage("onServicesDiscovered Failed");
        }

    }

}
