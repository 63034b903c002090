/*
 * Exchanges points for one red packet, then refreshes the exchange screen. The click takes the
 * ReadPackActivity from the PackItemClickListener that built it and sends the packet's id to the
 * exchange request. On a 200 code it chains a second request, which reloads the points total,
 * packet list and rule list into that activity. The loading view shown at the start stays up
 * across both requests, and the callback that ends the chain hides it.
 */
package com.ralvotro.angpai.main.page_min.duihuan_pack;

import android.view.View;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.redp_bean.ReadPckBean;
import com.ralvotro.angpai.bean.redp_bean.ReadRoot;

import toast.ToastUtils;

    //单个红包的兑换方法
    public final class ExchangeClickListener implements View.OnClickListener {
    

        public final PackItemClickListener itemListener;
        public final ReadPckBean bean;

        public ExchangeClickListener(PackItemClickListener itemListener, ReadPckBean bean) {
            this.itemListener = itemListener;
            this.bean = bean;
        }
    

        public final void onClick(View it) {
            // Kept as a final local so the nested callbacks can update the activity after onClick
            // has returned.
            final ReadPackActivity exchangeActivity = this.itemListener.activity;
            String exchangeId = this.bean.id + "";
            exchangeActivity.showLoadingView();
            CommonApi.personExchange(exchangeId).submit(new RequestBack<ResponseData<String>>() {
                

                public void onStart() {
                }

            public void onSuccess(ResponseData<String> response) {
                // Only code 200 counts as success. Any other code hides the loading view and shows
                // the server message, so the reload below runs only after a successful exchange.
                if (response.getCode() == 200) {
                    // 兑换成功后重新加载积分和红包列表
                    CommonApi.personHongbao().submit(new RequestBack<ResponseData<ReadRoot>>() {
                        @Override
                        public void onStart() {}

                        @Override
                        public void onFailed(ERR err) {
                            exchangeActivity.hideLoadingView();
                        }

                        @Override
                        public void onSuccess(ResponseData<ReadRoot> re) {
                            exchangeActivity.hideLoadingView();
                            if (re.getCode() == 200) {
                                exchangeActivity.pricePoints.setText(re.getContent().point + "");
                                // packets is replaced together with the adapter data, so
                                // PackItemClickListener keeps indexing the same list the grid
                                // shows.
                                exchangeActivity.packets = re.getContent().packet;
                                exchangeActivity.rules = re.getContent().rule;
                                exchangeActivity.packAdapter.setNewData(exchangeActivity.packets);
                                exchangeActivity.ruleAdapter.setNewData(exchangeActivity.rules);
                            } else {
                                ToastUtils.show(re.getMessage());
                            }
                        }

                    });

                    // Shown right after the reload is submitted, whatever the reload later
                    // returns.
                    ToastUtils.show("兑换成功");
                } else {
                    exchangeActivity.hideLoadingView();
                    ToastUtils.show(response.getMessage());
                }
            }

            public void onFailed(ERR err) {
                exchangeActivity.hideLoadingView();

            }
        });

        }
    }
