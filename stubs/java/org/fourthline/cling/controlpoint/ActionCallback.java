// Stand-in for Cling UPnP (org.fourthline.cling): an in-process registry with one local renderer, no network.
// run() invokes the action on its service and answers success(..) or failure(..).
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

public abstract class ActionCallback implements Runnable {
    protected final ActionInvocation actionInvocation;
    protected ControlPoint controlPoint;

    protected ActionCallback(ActionInvocation actionInvocation) { this.actionInvocation = actionInvocation; }

    public ActionInvocation getActionInvocation() { return actionInvocation; }

    public ControlPoint getControlPoint() { return controlPoint; }

    public void setControlPoint(ControlPoint controlPoint) { this.controlPoint = controlPoint; }

    /**
     * Needs no control point, unlike Cling; failure always gets a null response.
     */
    @Override
    public void run() {
        String error = actionInvocation.getService() == null ? "No such service on the device"
                : actionInvocation.getService().invoke(actionInvocation);
        if (error == null) success(actionInvocation);
        else failure(actionInvocation, null, "Error: " + error);
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
