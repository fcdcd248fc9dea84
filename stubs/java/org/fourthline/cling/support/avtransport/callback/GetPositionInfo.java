// Stand-in for Cling UPnP (org.fourthline.cling): an in-process registry with one local renderer, no network.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;

public abstract class GetPositionInfo extends ActionCallback {
    public GetPositionInfo(Service service) { super(new ActionInvocation(service, "GetPositionInfo")); }

    @Override
    public void success(ActionInvocation invocation) {
        // Reads only five outputs; Cling also passes AbsTime and the RelCount and AbsCount
        // counters.
        received(invocation, new PositionInfo((Long) invocation.getOutput("Track"), (String) invocation.getOutput("TrackDuration"),
                (String) invocation.getOutput("TrackMetaData"), (String) invocation.getOutput("TrackURI"), (String) invocation.getOutput("RelTime")));
    }

    public abstract void received(ActionInvocation invocation, PositionInfo positionInfo);
}
