/*
 * Sign-in banner view that starts hidden and is hidden again by its clear button and by the status
 * callback. The ok image opens the sign-in web page and the clear image hides the view, both
 * through SignClickListener. reportPageStay sends a stay time and routes the reply to
 * SignStatusCallback, which stores the result on this view. getOkHttp chains two requests: the
 * sign task first, then the claim only after a 200. A second 200 shows a PopSign of type 2, and
 * any other code shows the server message.
 */
package com.ralvotro.angpai.main.page_min.signIn;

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
import toast.ToastUtils;

public class SignInView extends BaseXViewGroup {
    public ImageView clearImage;
    public ImageView okImage;
    /**
     * Written by SignStatusCallback and null until a reply or failure arrives.
     */
    public SignStatus signStatus;

    public SignInView(Context context) {
        super(context);
    }

    public SignInView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_signln;
    }

    @Override
    public final void iniView() {
        super.iniView();
        TextView nameText = (TextView) findViewById(R.id.view_sin_or);
        TextView timeText = (TextView) findViewById(R.id.view_sin_time);
        clearImage = (ImageView) findViewById(R.id.view_sin_clear);
        okImage = (ImageView) findViewById(R.id.view_sin_ok);
        // Hidden as soon as the views are bound. Nothing in this class sets it visible again.
        hide();
    }

    @Override
    public final void initListener() {
        super.initListener();
        // okImage gets type 0 and clearImage gets type 1, matching the switch in
        // SignClickListener.
        okImage.setOnClickListener(new SignClickListener(this, 0));
        clearImage.setOnClickListener(new SignClickListener(this, 1));
    }

    public final void hide() {
        // The check skips a redundant setVisibility call; GONE also removes the view from layout.
        if (getVisibility() != GONE) {
            setVisibility(GONE);
        }
    }

    private void getOkHttp() {
        CommonApi.buildSignTask().submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onSuccess(ResponseData<String> response) {
                // The claim request starts only inside this branch, so it never runs before the
                // task check returns 200.
                if (response.getCode() == 200) {//签到
                    CommonApi.buildSign().submit(new RequestBack<ResponseData<String>>() {
                        @Override
                        public void onSuccess(ResponseData<String> response) {
                            if (response.getCode() == 200) {//领取成功
                                // Uses the outer view's context, because the anonymous callback
                                // has none of its own.
                                new PopSign(SignInView.this.getContext(), 2).show();
                            } else {
                                ToastUtils.show(response.getMessage());
                            }
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFailed(ERR err) {

                        }
                    });
                } else {
                    ToastUtils.show(response.getMessage());
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {

            }
        });
    }

    //用户存在时间
    public final void reportPageStay(int second) {
        // Sends the stay time in seconds as given and hands the reply to SignStatusCallback, which
        // updates this view.
        CommonApi.buildPageStay(second).submit(new SignStatusCallback(this));
    }

}
