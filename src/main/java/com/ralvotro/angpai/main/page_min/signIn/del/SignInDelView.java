/*
 * A view group that starts hidden and offers two network actions: loadBrowse fetches SignInInfo
 * for an id, and getOkHttp requests a coupon and, on a 200 code, opens PopDelSign with the
 * returned string. Most outcomes end in hide(), which sets the visibility to GONE. signInInfo is
 * the state loadBrowse writes: the response content on a 200 code, or an empty SignInInfo on any
 * other code or on failure.
 */
package com.ralvotro.angpai.main.page_min.signIn.del;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.main.page_cart.cart_view.AvatarClickListener;
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher;

public class SignInDelView extends BaseXViewGroup {
    public ImageView closeView;
    public ImageView okView;

    @Override
    public int getLayoutId() {
        return R.layout.view_signln_del;
    }

    public SignInDelView(Context context) {
        super(context);
    }

    public SignInDelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignInDelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Null until loadBrowse answers, and still null afterwards when a 200 response carries no
     * content.
     */
    public SignInInfo signInInfo;

    public final void loadBrowse(String id) {
        CommonApi.buildBrowse(id).submit(new RequestBack<ResponseData<SignInInfo>>() {
            @Override
            public void onSuccess(ResponseData<SignInInfo> response) {
                // A 200 code hides the view only when the content is non-null; a null body leaves
                // the visibility unchanged and signInInfo null.
                if (response.getCode() == 200) {
                    signInInfo = response.getContent();
                    if (signInInfo != null) {
                        hide();
                    }
                } else {
                    // Non-200 codes get an empty placeholder, so later reads of signInInfo see a
                    // non-null object.
                    signInInfo = new SignInInfo();
                    hide();
                }
            }

            @Override
            public void onFailed(ERR err) {
                signInInfo = new SignInInfo();
                hide();
            }

            @Override
            public void onStart() {

            }
        });
    }

    public final void getOkHttp() {
        // The content string of the response becomes the price that PopDelSign formats and shows.
        CommonApi.buildGetCoupon(null).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onSuccess(ResponseData<String> response) {
                // Any non-200 code is ignored: no popup opens and the view is not hidden, unlike
                // in onFailed.
                if (response.getCode() == 200) {
                    // Type 2 and a one-element array match PopDelSign.iniCreateData, which casts
                    // element 0 to String.
                    new PopDelSign(getContext(), 2, new Object[]{response.getContent()}).show();
                }
            }

            @Override
            public void onFailed(ERR err) {
                hide();
            }

            @Override
            public void onStart() {

            }
        });
    }

    public final void hide() {
        // The guard skips setVisibility when the view is already GONE, so calling hide repeatedly
        // has no further effect.
        if (getVisibility() != GONE) setVisibility(GONE);
    }

    @Override
    public final void iniView() {
        super.iniView();

        TextView companyView = findViewById(R.id.view_sindel_or);
        TextView timeView = findViewById(R.id.view_sindel_time);
        TextView priceView = findViewById(R.id.view_sindel_but);
        closeView = findViewById(R.id.view_sindel_clear);
        okView = findViewById(R.id.view_sindel_ok);
        // The view collapses as soon as its children are bound and stays hidden until its
        // visibility is set again.
        hide();
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The ok image uses AvatarClickListener with 10, and the close image uses ClickDispatcher
        // with this view and 3.
        okView.setOnClickListener(new AvatarClickListener(10));
        closeView.setOnClickListener(new ClickDispatcher(this,3));
    }

}
