// Stand-in for Cling UPnP (org.fourthline.cling): an in-process registry with one local renderer, no network.
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class SetMute extends ActionCallback {
    public SetMute(Service service, boolean desiredMute) {
        super(new ActionInvocation(service, "SetMute"));
        getActionInvocation().setInput("Channel", "Master");
        getActionInvocation().setInput("DesiredMute", desiredMute);
    }

    @Override
    public void success(ActionInvocation invocation) { }
}
