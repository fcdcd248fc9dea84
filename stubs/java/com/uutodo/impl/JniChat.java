// Stand-in for the live chat JNI library: no chat server is reached. Each send (the join/leave
// signals, types 1-4, and chat messages, type 5) is only reported as sent: the chat server passes a
// message on to the room's other viewers, never back to its sender, who shows it already. A chat
// from another viewer reaches the registered callback through receive(), as the server delivers it:
// a JSON array [{"USER_NAME":name,"MESSAGES":text}] as the live screens parse it.
package com.uutodo.impl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JniChat {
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
        if (cb != null) cb.OnSendChatSucceed(roomId + ":" + type);
    }

    /** Another viewer's chat message, delivered to the registered callback as the chat server would. */
    public void receive(String name, String message) {
        IChatManagerCallback cb;
        synchronized (this) { cb = callback; }
        if (cb == null) return;
        Map<String, String> entry = new HashMap<>();
        entry.put("USER_NAME", name);
        entry.put("MESSAGES", message);
        cb.OnReceiveChat(new JSONArray().put(new JSONObject(entry)).toString());
    }
}
