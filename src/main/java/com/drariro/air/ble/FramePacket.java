/*
 * Wraps one queued outgoing frame with two flags and defines equality by comparing bytes at fixed
 * positions instead of whole arrays.
 */
package com.drariro.air.ble;

/**
 * 发送队列中的数据帧
 */
final class FramePacket {

    protected byte[] data;
    protected boolean firstFlag;
    protected boolean secondFlag;

    /**
     * The Parser argument is not stored; only the data and the two flags are kept.
     */
    public FramePacket(Parser parser, byte[] data, boolean firstFlag, boolean secondFlag) {
        this.data = data;
        this.secondFlag = secondFlag;
        this.firstFlag = firstFlag;
    }


    @Override
    public final boolean equals(Object o) {
        boolean isEquals = false;
        // 判断FramePacket是否是本类的对象
        if (o instanceof FramePacket) {
            FramePacket other = (FramePacket) o;
            // Indexes 8 and 9 and the last two bytes are read, so both arrays need at least ten
            // bytes or ArrayIndexOutOfBoundsException is thrown.
            byte[] thisByte = data;
            byte[] otherByte = other.data;
            // 第8、9字节相同且为 04 00 时视为相等
            if (otherByte[8] == thisByte[8] && otherByte[9] == thisByte[9]
                    && (otherByte[8] == 4 && otherByte[9] == 0)) {
                isEquals = true;
            } else if (otherByte[otherByte.length - 2] == thisByte[thisByte.length - 2] &&
                    otherByte[otherByte.length - 1] == thisByte[thisByte.length - 1]) {
                // 末尾两字节相同时,本帧为 08 00 则不相等
                isEquals = (((thisByte[8] & 0xFF) == 0x08) && ((thisByte[9] & 0xFF) == 0x00)) ? false : true;
            }
        }

        return isEquals;
    }
}
