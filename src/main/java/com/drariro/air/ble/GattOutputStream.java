/*
 * Sends byte arrays to one BLE characteristic in writes of at most 20 bytes, with one write in
 * flight at a time. write(byte[],int,int) queues whole arrays and starts sending when the stream
 * is idle. sendChunk writes up to 20 bytes and moves the rest into the overflow buffer, and
 * sending continues only when sendNext is called again after each write completes. Each chunk
 * restarts a 10-second WriteTimeoutTask that marks the stream idle and empties the queue.
 */
package com.drariro.air.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 分包写入蓝牙特征值的输出流
 */
final class GattOutputStream extends OutputStream {
    // 剩余数据缓存大小
    private static final int MAX_BUFFER_SIZE = 1024;
    // 每包最大字节数
    private static final int PACKET_SIZE = 20;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic characteristic;
    /**
     * Set while a chunk is in flight; write starts sending only when this is false, and the
     * timeout task can clear it from the timer thread.
     */
    boolean writing = false;
    /**
     * Number of bytes from the current array still waiting in overflow.
     */
    private int remaining;
    /**
     * Leftover bytes are copied into this 1024-byte buffer, so an array longer than 1044 bytes
     * makes System.arraycopy throw IndexOutOfBoundsException.
     */
    private byte[] overflow;
    private byte[] chunk;

    private Timer timer = null;

    /**
     * A first-in, first-out list of whole byte arrays, guarded by its own monitor because the
     * timeout task clears it.
     */
    ArrayList queue = new ArrayList();

    protected GattOutputStream(BluetoothGatt gatt,
                               BluetoothGattCharacteristic characteristic) {
        super();
        this.gatt = gatt;
        this.characteristic = characteristic;
        // 本JAVA类的缓存
        overflow = new byte[MAX_BUFFER_SIZE];
    }

    /**
     * 写入最多一包数据,其余数据留待下次发送
     */
    private void sendChunk(byte[] data, int count) {
        if (characteristic != null && gatt != null && data != null) {
            // For 45 bytes, 20 are written now and 25 move to overflow; the next sendNext writes
            // 20 of those and leaves 5.
            if (count > PACKET_SIZE) {
                chunk = new byte[PACKET_SIZE];
                remaining = count - PACKET_SIZE;
                // 丢到字节缓存里
                System.arraycopy(data, 0, chunk, 0, PACKET_SIZE);
                // 剩余数据存入缓存
                System.arraycopy(data, PACKET_SIZE, overflow, 0, remaining);
            } else {
                chunk = new byte[count];
                remaining = 0;
                System.arraycopy(data, 0, chunk, 0, count);
            }

            writing = true;
            // 更新特征值并写入设备
            characteristic.setValue(chunk);
            gatt.writeCharacteristic(characteristic);

            // Each chunk restarts the 10-second timer, and cancelling the previous Timer means
            // only the latest timeout can fire.
            TimerTask task = new WriteTimeoutTask(this);
            try {
                // 如果可以取消timer定时器,就取消
                if (timer != null)
                    timer.cancel();
                timer = new Timer();
                // 延迟执行定时器
                timer.schedule(task, 10000);
            } catch (Exception e) {
            }
        }
    }

    protected final synchronized void sendNext() {
        // Leftover bytes from the current array always go out before the next queued array, which
        // keeps the bytes in order.
        if (remaining > 0) {
            sendChunk(overflow, remaining);
        } else {
            byte[] chunk = null;
            synchronized (queue) {
                if (queue.size() > 0) {
                    // 先进先出
                    chunk = (byte[]) queue.get(0);
                    queue.remove(0);
                }
            }
            if (chunk != null) {
                sendChunk(chunk, chunk.length);

            } else {
                // With nothing left to send the stream goes idle, so the next write call starts
                // sending by itself.
                writing = false;
            }
        }
    }

    // 不做任何处理
    @Override
    public final void write(int b) {
    }

    @Override
    public final void write(byte[] data) throws IOException {
        // OutputStream.write(byte[]) forwards to write(data, 0, data.length), which reaches the
        // queueing overload below.
        super.write(data);
    }

    /**
     * 内部实际调用的接口
     *
     * @param data   传入的数据
     * @param offset 偏移量,未使用
     * @param count  数据长度,未使用
     */
    @Override
    public final void write(byte[] data, int offset, int count) {
        // The array is queued by reference and sent in full, with offset and count ignored, so any
        // change to it before it is sent changes what goes out.
        synchronized (queue) {
            queue.add(data);
        }

        // Testing writing under the same lock that sendNext holds keeps two callers from starting
        // sends in parallel.
        synchronized (this) {
            if (!writing) {
                sendNext();
            }
        }
    }
}
