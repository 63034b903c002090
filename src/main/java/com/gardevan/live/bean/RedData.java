/*
 * Data of a red-packet message (type 23): the packet's id.
 */
package com.gardevan.live.bean;

public class RedData {
    public RedPacket redPacket;

    public static class RedPacket {
        public int live_packet_id;
    }
}
