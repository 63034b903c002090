package com.ralvotro.angpai;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric's per-test set-up (found through META-INF/services): before each test's app is
 * made, the replies to an earlier test's calls are let land and dropped (AppHost.dropEarlierReplies).
 */
public class AppTestLifecycle implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        AppHost.dropEarlierReplies();
    }
}
