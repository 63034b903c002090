package com.gardevan.live.bean;

/**
 * A purchase or seckill in the room: who bought which goods.
 */
public class QgData {
    public Grab grab;

    public static class Grab {
        public String u_name;
        public String goods_name;
    }
}
