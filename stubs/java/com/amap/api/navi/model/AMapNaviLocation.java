// Stand-in for the AMap navigation SDK's location value (a parameter type only).
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
