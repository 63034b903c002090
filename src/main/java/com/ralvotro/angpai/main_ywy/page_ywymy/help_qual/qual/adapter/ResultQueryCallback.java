package com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.adapter;

import android.app.Activity;

/**
 * A pay-result query: the activity that waits for the result string.
 */
public final class ResultQueryCallback {
    public final Activity activity;

    public ResultQueryCallback(Activity activity) {
        this.activity = activity;
    }
}
