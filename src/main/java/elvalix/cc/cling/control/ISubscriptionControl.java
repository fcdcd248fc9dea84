/*
 * Registers AVTransport and RenderingControl subscriptions for a typed device wrapper using an
 * Android Context, with destroy for teardown.
 */
package elvalix.cc.cling.control;

import android.content.Context;

import elvalix.cc.cling.entity.IDevice;

public interface ISubscriptionControl<T> {

    void registerAVTransport(IDevice<T> device, Context context);

    void registerRenderingControl(IDevice<T> device, Context context);

    void destroy();
}
