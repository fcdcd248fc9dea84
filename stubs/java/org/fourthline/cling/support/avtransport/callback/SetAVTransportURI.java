// Stand-in for Cling UPnP (org.fourthline.cling): an in-process registry with one local renderer, no network.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class SetAVTransportURI extends ActionCallback {
    public SetAVTransportURI(Service service, String uri, String metadata) {
        super(new ActionInvocation(service, "SetAVTransportURI"));
        getActionInvocation().setInput("CurrentURI", uri);
        getActionInvocation().setInput("CurrentURIMetaData", metadata);
    }

    public SetAVTransportURI(Service service, String uri) {
        this(service, uri, null);
    }

    @Override
    public void success(ActionInvocation invocation) { }
}
