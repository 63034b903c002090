package com.ralvotro.angpai.base.xxbase.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lornelio.xbase.tools.SPUtils;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.AppManager;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.base.xxbase.event.EventCode;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.cart_bean.CartRoot;
import com.ralvotro.angpai.bean.common.HomeUnit;
import com.ralvotro.angpai.bean.home_bean.HomeColorBean;
import com.ralvotro.angpai.bean.invo_bean.InvoBean;
import com.ralvotro.angpai.bean.min_bean.qual.QualMsg;
import com.ralvotro.angpai.bean.user_bean.ConfigBean;
import com.ralvotro.angpai.bean.user_bean.XUserBean;
import com.ralvotro.angpai.bean.user_bean.YwyUserInfoBean;
import com.ralvotro.angpai.bean.vip_bean.VipInfo;
import com.ralvotro.angpai.bean.vip_bean.WelfConfig;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;
import com.ralvotro.angpai.bean.ywy.YwyBangRoot;
import com.ralvotro.angpai.main.page_home.live_2026.Live06Class;
import com.ralvotro.angpai.main.page_home.live_2026.Live06ListActivity;
import com.ralvotro.angpai.main.page_home.live_2026.Live06PlayActivity;
import com.ralvotro.angpai.main.page_min.qual.QualTipPop;
import com.ralvotro.angpai.main.page_min.vip.VipDataManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.AppUtils;

/**
 * The requests many screens share: config, the user, VIP state, salesman boards and the like.
 * Results are stored where the app reads them and handed to the listener given: 1001 with the
 * content, 1003 with the message when it failed, 1002 once done (the salesman boards use
 * EventCode.HTTP_OK and HTTP_FINISH instead of 1001 and 1002).
 */
public class PublicHttp {

    private static final PublicHttp INSTANCE = new PublicHttp();

    private OnAppListener.OnViewChangeListener listener;

    public static PublicHttp getInstance() {
        return INSTANCE;
    }

    /**
     * Told once (EventCode.UPUSER_OK) when the user getUpUser fetches has been stored.
     */
    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the app config (SP "Config").
     */
    public void getConfig() {
        OKHttp.get(XHttpUrl.getConfig, new Relay<ConfigBean>(null) {
            @Override
            void keep(ConfigBean content) {
                SPUtils.put(MyApp.appContext, "Config", JSONTools.toJSON(content));
            }
        });
    }

    /**
     * Stores the user's info (SP "User", keeping the token).
     */
    public PublicHttp getUpUser() {
        OKHttp.get(XHttpUrl.userInfo, new Relay<XUserBean>(null) {
            @Override
            void keep(XUserBean content) {
                AppUtils.Companion.saveUser(content);
                OnAppListener.OnViewChangeListener done = listener;
                listener = null;
                if (done != null) {
                    done.onCallback(EventCode.UPUSER_OK, content);
                }
            }
        });
        return this;
    }

    /**
     * The member-centre home: stores the user it carries.
     */
    public void getHomePage(OnAppListener.OnHttpListener httpListener) {
        OKHttp.get(XHttpUrl.myHomePage, new Relay<XUserBean>(httpListener) {
            @Override
            void keep(XUserBean content) {
                AppUtils.Companion.saveUser(content);
            }
        });
    }

    /**
     * The salesman's own info (commissions, group, menu): stored with the user.
     */
    public void getYwyHomePage(OnAppListener.OnHttpListener httpListener) {
        OKHttp.get(XHttpUrl.salesman, new Relay<YwyUserInfoBean>(httpListener) {
            @Override
            void keep(YwyUserInfoBean content) {
                XUserBean user = AppUtils.Companion.getUserBean();
                user.ywy_user_info = content;
                SPUtils.put(MyApp.appContext, "User", JSONTools.toJSON(user));
            }
        });
    }

    public void getVipInfo() {
        getVipInfo(null);
    }

    /**
     * The super-member state: kept in VipDataManager and SP "VipBean".
     */
    public void getVipInfo(OnAppListener.OnHttpListener httpListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("is_pc", 0);
        OKHttp.get(params, XHttpUrl.URL + "superMember/vipInfo", new Relay<VipInfo>(httpListener) {
            @Override
            void keep(VipInfo content) {
                VipDataManager.getInstance().vipInfo = content;
                SPUtils.put(MyApp.appContext, "VipBean", JSONTools.toJSON(content));
            }
        });
    }

    public void getVipConfig(OnAppListener.OnHttpListener httpListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("is_pc", 0);
        OKHttp.get(params, XHttpUrl.URL + "pay/config", new Relay<WelfConfig>(httpListener) {
        });
    }

    /**
     * The style entry at position (e.g. a page background) of the app's style info.
     */
    public void getStyleInfo(String position, OnAppListener.OnHttpListener httpListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("client_type", 1);
        OKHttp.get(params, XHttpUrl.style_info, new StringCallBack<HttpRoot<List<HomeColorBean>>>(MyApp.appContext) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<HomeColorBean>>> response) {
                List<HomeColorBean> beans = response.body().content;
                for (int i = 0; beans != null && i < beans.size(); i++) {
                    if (position.equals(beans.get(i).position)) {
                        httpListener.onCallback(1001, beans.get(i));
                        return;
                    }
                }
            }

            @Override
            public void onFinish() {
                httpListener.onCallback(1002);
            }
        });
    }

    /**
     * The ads of a page (pageName), by position.
     */
    public void getBanner(String pageName, OnAppListener.OnHttpListener httpListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("clientType", 1);
        params.put("pageName", pageName);
        OKHttp.get(params, XHttpUrl.adByPage, new Relay<HashMap<String, HomeUnit>>(httpListener) {
        });
    }

    /**
     * The cart as the rebate pages see it (rebate_source type), for its rebate tip.
     */
    public void getCartTip(int type, OnAppListener.OnHttpListener httpListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("rebate_source", type);
        params.put("is_ywy", AppUtils.Companion.getWzType());
        OKHttp.get(params, XHttpUrl.getAllBasketApp, new Relay<CartRoot>(httpListener) {
        });
    }

    /**
     * The user's invoice titles.
     */
    public void getInvoPop(Context context, OnAppListener.OnHttpListener httpListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", 4);
        OKHttp.get(params, XHttpUrl.einvoice, new Relay<List<InvoBean>>(httpListener) {
        });
    }

    /**
     * Uploads the pictures in params; the listener gets their urls.
     */
    public void getImgUel(HttpParams params, OnAppListener.OnHttpListener httpListener) {
        OKHttp.post(params, XHttpUrl.uploadPicture, new Relay<List<String>>(httpListener) {
        });
    }

    /**
     * Shows the licences that are expiring or expired, if any, over the current screen.
     */
    public void getQualPopLicence() {
        OKHttp.get(XHttpUrl.popLicence, new Relay<List<QualMsg>>(null) {
            @Override
            void keep(List<QualMsg> content) {
                Activity activity = AppManager.getInstance().getCurrentActivity();
                if (activity != null && content != null && !content.isEmpty()) {
                    new QualTipPop(activity, BaseXPopup.BASE_POP_CENTER, new Object[]{content}).show();
                }
            }
        });
    }

    /**
     * Opens the live room on air (its id), or the live list when none is.
     */
    public void checkLiveStatus(Context context) {
        OKHttp.get(XHttpUrl.checkLiveStatus, new Relay<Integer>(null) {
            @Override
            void keep(Integer liveId) {
                if (liveId != null && liveId > 0) {
                    Live06Class.getInstance().setLiveId(liveId);
                    context.startActivity(new Intent(context, Live06PlayActivity.class));
                } else {
                    Live06ListActivity.start(context);
                }
            }
        });
    }

    /**
     * 琅琊榜: the salesmen ranked for the bean's period and area.
     */
    public void getLangyabang(PostSearchBean bean, OnAppListener.OnHttpListener httpListener) {
        OKHttp.post(JSONTools.toJSON(bean), XHttpUrl.lang_ya_list, new BangRelay(httpListener));
    }

    /**
     * 销售榜: the salesmen's sales for the bean's period.
     */
    public void getXiaoshoubang(PostSearchBean bean, OnAppListener.OnHttpListener httpListener) {
        OKHttp.post(JSONTools.toJSON(bean), XHttpUrl.salesman_statistics, new BangRelay(httpListener));
    }

    /**
     * 购买榜: the customers' purchases for the bean's period.
     */
    public void getGoumaibang(PostSearchBean bean, OnAppListener.OnHttpListener httpListener) {
        OKHttp.post(JSONTools.toJSON(bean), XHttpUrl.customer_buy_list, new BangRelay(httpListener));
    }

    /**
     * Stores a reply's content (keep) and reports it to the listener, if any.
     */
    private static class Relay<T> extends StringCallBack<HttpRoot<T>> {
        private final OnAppListener.OnHttpListener httpListener;
        private final int okCode;
        private final int endCode;

        Relay(OnAppListener.OnHttpListener httpListener) {
            this(httpListener, 1001, 1002);
        }

        Relay(OnAppListener.OnHttpListener httpListener, int okCode, int endCode) {
            super(MyApp.appContext);
            this.httpListener = httpListener;
            this.okCode = okCode;
            this.endCode = endCode;
        }

        /**
         * Stores the content of a successful reply before the listener hears of it.
         */
        void keep(T content) {
        }

        @Override
        public void onSuccessPerfect(Response<HttpRoot<T>> response) {
            keep(response.body().content);
            tell(okCode, response.body().content);
        }

        @Override
        public void onSuccessOther(Response<HttpRoot<T>> response) {
            super.onSuccessOther(response);
            tell(1003, response.body().message);
        }

        @Override
        public void onError(Response<HttpRoot<T>> response) {
            super.onError(response);
            tell(1003);
        }

        @Override
        public void onFinish() {
            tell(endCode);
        }

        private void tell(int code, Object... data) {
            if (httpListener != null) {
                httpListener.onCallback(code, data);
            }
        }
    }

    private static class BangRelay extends Relay<YwyBangRoot> {
        BangRelay(OnAppListener.OnHttpListener httpListener) {
            super(httpListener, EventCode.HTTP_OK, EventCode.HTTP_FINISH);
        }
    }
}
