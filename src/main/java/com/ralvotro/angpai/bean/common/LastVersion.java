/*
 * Exposed only through getters: minVersion and newVersion are numeric longs, while latestVersion,
 * url and description are text.
 */
package com.ralvotro.angpai.bean.common;

/**
 * The app's latest version: below minVersion an update is required.
 */
public class LastVersion {
    /**
     * Kept as a long, so version comparisons need no parsing.
     */
    public long minVersion;
    public long newVersion;
    public String latestVersion;
    public String url;
    public String description;

    public long getMinVersion() {
        return minVersion;
    }

    public long getNewVersion() {
        return newVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
