// Stand-in for the live chat JNI library: no chat server is reached. Each sent chat message
// (type 5) comes straight back to the registered callback as a received chat, a JSON array
// [{"USER_NAME":name,"MESSAGES":text}] as the live screens parse it; the join/leave signals
// (types 1-4) are only reported as sent.
package com.uutodo.impl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JniChat {
    public static final int TYPE_CHAT = 5;
    private static final JniChat INSTANCE = new JniChat();
    private IChatManagerCallback callback;
    private String server;

    public static JniChat getInstance() { return INSTANCE; }

    public synchronized void RegistChatCallback(IChatManagerCallback callback, String server) {
        this.callback = callback;
        this.server = server;
    }

    public synchronized void UnregistChatCallback() {
        callback = null;
        server = null;
    }

    public void SendChat(String name, String message, int type, String roomId) {
        IChatManagerCallback cb;
        synchronized (this) { cb = callback; }
        if (cb == null) return;
        String sign = roomId + ":" + type;
        cb.OnSendChatSucceed(sign);
        if (type != TYPE_CHAT) return;
        try {
            JSONObject entry = new JSONObject();
            entry.put("USER_NAME", name == null ? "" : name);
            entry.put("MESSAGES", message == null ? "" : message);
            cb.OnReceiveChat(new JSONArray().put(entry).toString());
        } catch (JSONException e) {
            cb.OnSendChatFailed(sign, -1);
        }
    }
}
