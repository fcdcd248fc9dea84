// Stand-in for Cling UPnP (org.fourthline.cling): an in-process registry with one local renderer, no network.
// One call of a named action on a service, with its input and output argument values.
package org.fourthline.cling.model.action;

import java.util.HashMap;
import java.util.Map;
import org.fourthline.cling.model.meta.Service;

public class ActionInvocation {
    private final Service service;
    private final String actionName;
    private final Map<String, Object> input = new HashMap<>();
    private final Map<String, Object> output = new HashMap<>();

    public ActionInvocation(Service service, String actionName) {
        this.service = service;
        this.actionName = actionName;
        // Unlike Cling, every invocation here starts with InstanceID 0; Cling's callbacks set it.
        setInput("InstanceID", 0L);
    }

    public Service getService() { return service; }
    public String getActionName() { return actionName; }
    public void setInput(String name, Object value) { input.put(name, value); }
    public Object getInput(String name) { return input.get(name); }
    public void setOutput(String name, Object value) { output.put(name, value); }
    public Object getOutput(String name) { return output.get(name); }

    @Override
    public String toString() { return "(ActionInvocation) " + actionName + " " + input; }
}
