/*
 * Lazily created singleton that holds cached VipInfo; upVipData hands the fetch to PublicHttp,
 * which reports through the given listener.
 */
package com.ralvotro.angpai.main.page_min.vip;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.bean.vip_bean.VipInfo;

public final class VipDataManager {
    public static VipDataManager instance;

    /**
     * The outer null check skips locking once the instance exists; the inner check inside the lock
     * stops two threads from both creating one.
     */
    public static VipDataManager getInstance() {
        if (instance == null) {
            synchronized (VipDataManager.class) {
                if (instance == null) {
                    instance = new VipDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * VipListActivity checks this for null to choose how it loads its list.
     */
    public VipInfo vipInfo;

    public void upVipData(OnAppListener.OnHttpListener httpListener) {
        PublicHttp.getInstance().getVipInfo(httpListener);
    }
}
