// Stand-in for the live chat library's callback interface.
package com.uutodo.impl;

public interface IChatManagerCallback {
    void OnSendChatSucceed(String sign);
    void OnSendChatFailed(String sign, int error);
    void OnReceiveChat(String json);
}
