// Stand-in for Cling's control point: search() "discovers" the one local stand-in renderer into
// the registry; execute(..) runs an action on the caller's thread against that renderer's state.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.StandInRenderer;
import org.fourthline.cling.registry.Registry;

public class ControlPoint {
    private final Registry registry;

    public ControlPoint(Registry registry) { this.registry = registry; }

    public Registry getRegistry() { return registry; }

    public void search() { registry.addDevice(StandInRenderer.get().getDevice()); }

    /**
     * mxSeconds is ignored; Cling sends it with the search.
     */
    public void search(int mxSeconds) { search(); }

    public void execute(ActionCallback callback) {
        callback.setControlPoint(this);
        callback.run();
    }
}
