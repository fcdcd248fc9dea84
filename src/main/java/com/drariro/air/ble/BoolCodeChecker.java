/*
 * Holds one package-private static check that tests an integer code against a fixed set of
 * accepted values.
 */
package com.drariro.air.ble;

class BoolCodeChecker {

    // 值为1或2时有效
    protected static boolean isValidCode(int code) {
        return (code == 1 || code == 2);
    }

}
