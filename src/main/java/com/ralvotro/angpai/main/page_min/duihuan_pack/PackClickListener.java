/*
 * Handles the main buttons of the two red-packet screens and ignores rapid repeat taps through
 * SingleClickListener's onNoDoubleClick. The type given at construction picks the branch: 0 runs
 * the claim flow on a RecPackActivity, and any other value opens MeansActivity with argument 2
 * from a ReadPackActivity. The claim flow checks the activity's current RecRoot and sends its id
 * to the claim request. On a 200 code it reloads the campaign info into the same views and lists
 * that RecPackActivity.initData fills. Loading stays visible until the reload or an error ends the
 * chain.
 */
package com.ralvotro.angpai.main.page_min.duihuan_pack;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.XXPopup;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.rec_bean.RecRoot;
import com.ralvotro.angpai.bean.rec_bean.RecTxtBean;
import com.ralvotro.angpai.module.means.MeansActivity;
import com.ralvotro.angpai.tools.ImageLoader;
import com.ralvotro.angpai.tools.SingleClickListener;

import toast.ToastUtils;

    public final class PackClickListener extends SingleClickListener {
    
        /**
         * Branch selector: RecPackActivity passes 0 and ReadPackActivity passes 1.
         */
        public final int type;
        /**
         * Stored as BaseXActivity but cast in each branch, so the type must match the activity
         * class or the cast throws ClassCastException.
         */
        public final BaseXActivity activity;

        public void onNoDoubleClick(View v) {
            switch (type) {
                // default comes before case 0 but still takes only values other than 0, because a
                // switch matches by value, not by position.
                default:
                    MeansActivity.start((ReadPackActivity) activity, 2);
                    break;
                case 0:
                    RecPackActivity recActivity = (RecPackActivity) activity;
                    RecRoot root = recActivity.root;
                    // When root is null nothing happens and no message is shown.
                    if (root != null) {
                        // An is_get of 1 shows the already-claimed popup and returns before any
                        // request is sent.
                        if (root.is_get == 1) {
                            String msg = "您已领取过该红包";
                            new XXPopup(recActivity, msg).show();
                            return;
                        }
                        String hongbaoId = "" + root.id;
                        recActivity.showLoadingView();
                        //领取红包
                        CommonApi.hongbaoGet(hongbaoId).submit(new RequestBack<ResponseData<String>>() {

                            public void onStart() {
                            }

                            public void onSuccess(ResponseData<String> response) {
                                if (response.getCode() == 200) {
                                    //进行重新加载
                                    CommonApi.hongbaoGetInfo().submit(new RequestBack<ResponseData<RecRoot>>() {
                                        @Override
                                        public void onStart() {}

                                        @Override
                                        public void onFailed(ERR err) {
                                            recActivity.hideLoadingView();
                                        }

                                        @Override
                                public void onSuccess(ResponseData<RecRoot> re) {
                                    recActivity.hideLoadingView();
                                    if (re.getCode() == 200) {
                                        // root is replaced first, so a later tap sees the new
                                        // is_get and is stopped by the check above.
                                        recActivity.root = re.getContent();
                                        recActivity.titleText.setText(re.getContent().name);
                                        ImageLoader.loadImageOrClear(recActivity.topImage, re.getContent().app_top_banner_img);
                                        ImageLoader.loadImageOrClear(recActivity.centerImage, re.getContent().app_top_background_img);
                                        ImageLoader.loadImageOrClear(recActivity.hongbaoImage, re.getContent().app_hongbao_img);
                                        String bg = re.getContent().app_bottom_background_img;
                                        // An empty bg falls back to a fixed colour. A non-empty
                                        // value must be in a format Color.parseColor accepts, or
                                        // it throws IllegalArgumentException.
                                        recActivity.scrollView.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(bg) ? "#D5E9FF" : bg));
                                        recActivity.descList = re.getContent().des;
                                        recActivity.descAdapter.setNewData(recActivity.descList);

                                        // Cleared and refilled with one entry that wraps the
                                        // remark text, so repeated reloads never stack remarks.
                                        recActivity.remarkList.clear();
                                        RecTxtBean bean = new RecTxtBean(re.getContent().remark);
                                        recActivity.remarkList.add(bean);
                                        recActivity.remarkAdapter.setNewData(recActivity.remarkList);
                                    } else {
                                        ToastUtils.show(re.getMessage());
                                        // A non-200 reload closes the screen rather than leaving
                                        // old data on it.
                                        recActivity.finish();
                                    }
                                }

                                    });
                                    // Shown as soon as the reload is submitted, before its result
                                    // is known.
                                    ToastUtils.show("领取成功!请前往我的资产查看红包");
                                } else {
                                    recActivity.hideLoadingView();
                                    ToastUtils.show(response.getMessage());
                                }

                            }

                            public void onFailed(ERR err) {
                                recActivity.hideLoadingView();

                            }
                        });
                    }

                    break;
            }

        }

        public PackClickListener(BaseXActivity activity, int type) {
            super();
            this.type = type;
            this.activity = activity;
        }
    }
