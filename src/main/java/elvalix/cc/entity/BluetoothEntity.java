/*
 * Serializable name and address pair, set in the constructor but held in public mutable fields.
 */
package elvalix.cc.entity;

import java.io.Serializable;

public class BluetoothEntity implements Serializable {
    public String name;
    public String address;

    public BluetoothEntity(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
