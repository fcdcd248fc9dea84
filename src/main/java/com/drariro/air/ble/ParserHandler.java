/*
 * Runs on the given Looper; on message code 0 it clears Parser's static busy flag and asks the
 * held Parser to process its next command, and it ignores every other code.
 */
package com.drariro.air.ble;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ParserHandler extends Handler {
    private Parser parser;

    ParserHandler(Parser instance, Looper looper) {
        super(looper);
        parser = instance;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Parser.busy = false;
                parser.processNextCommand(false);
                break;
            default:
                break;
        }
    }
}
