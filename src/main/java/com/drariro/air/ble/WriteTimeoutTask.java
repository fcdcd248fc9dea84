/*
 * Runs on the GattOutputStream timer when no new chunk has restarted it within the delay; it marks
 * the stream idle and drops every queued array.
 */
package com.drariro.air.ble;

import java.util.TimerTask;

/**
 * 写入超时后清空发送队列
 */
final class WriteTimeoutTask extends TimerTask {

    private GattOutputStream owner;

    WriteTimeoutTask(GattOutputStream instance) {
        super();
        owner = instance;
    }

    @Override
    public final void run() {
        owner.writing = false;
        // Only the queue is cleared; leftover bytes counted in remaining are kept, so the next
        // sendNext still sends them.
        synchronized (owner.queue) {
            owner.queue.clear();
        }
    }

}
