package com.ralvotro.angpai.bean.common;

import java.util.List;

/**
 * The points balance with its log.
 */
public class Means {
    public double points;
    public List<NewMeans> useLogs;

    public double getPoints() {
        return points;
    }

    public List<NewMeans> getUseLogs() {
        return useLogs;
    }
}
