/*
 * Callback that receives an IResponse when a control action succeeds or fails.
 */
package elvalix.cc.cling.callback;

import elvalix.cc.cling.entity.IResponse;

public interface ControlCallback<T> {
    void success(IResponse<T> response);

    void fail(IResponse<T> response);
}
