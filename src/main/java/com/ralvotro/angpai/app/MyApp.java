package com.ralvotro.angpai.app;

import android.app.Application;
import android.content.Context;

import com.lornelio.xbase.db.DbManger;
import com.ralvotro.angpai.base.dao.dbtab.HuntKey;
import com.ralvotro.angpai.base.xxbase.AppManager;

/**
 * The application: holds the app-wide context and sets up the shared services.
 */
public class MyApp extends Application {

    public static MyApp instance;
    public static Context appContext;

    /**
     * -1 until an activity of the app has been created through BaseRootActivity (then 2); a screen
     * restored without that restarts the app.
     */
    public int connectState = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        AppManager.getInstance().init(this);
        DbManger.getInstance().create(this, "angpai.db", HuntKey.class);
    }
}
