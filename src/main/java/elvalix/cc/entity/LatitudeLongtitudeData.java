/*
 * Process-wide static location fields; being static, none are written by serialization.
 */
package elvalix.cc.entity;

import java.io.Serializable;

public class LatitudeLongtitudeData implements Serializable {
    public static double latitude;
    public static double longtitude;
    public static String detailAddress;
}
