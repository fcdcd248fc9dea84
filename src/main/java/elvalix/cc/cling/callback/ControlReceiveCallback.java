/*
 * Raw ControlCallback that adds receive, for handing back a returned IResponse.
 */
package elvalix.cc.cling.callback;

import elvalix.cc.cling.entity.IResponse;

public interface ControlReceiveCallback extends ControlCallback {
    void receive(IResponse response);
}
