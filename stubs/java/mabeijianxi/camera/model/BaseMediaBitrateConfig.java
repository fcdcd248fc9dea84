// Stand-in for the small-video recorder (mabeijianxi.camera): a plain stand-in written from the app's calls; the recorder is a device.
package mabeijianxi.camera.model;

import java.io.Serializable;

/** How the recorded video would be compressed: the encoder's speed preset. */
public abstract class BaseMediaBitrateConfig implements Serializable {

    protected String velocity = "ultrafast";
}
