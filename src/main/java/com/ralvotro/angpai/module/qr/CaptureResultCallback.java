/*
 * Handles the result of a barcode lookup started by CaptureHandler or by a typed code. A 200
 * response with a non-zero id opens the goods detail screen and re-enables scanning for when the
 * activity resumes; a null or zero id, or any other response code, shows a dialog whose buttons
 * call resumeScan; a failed request shows a toast and resumes scanning at once.
 */
package com.ralvotro.angpai.module.qr;

import com.lornelio.xbase.dialog.DialogUI;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;

class CaptureResultCallback extends RequestBack<ResponseData<Integer>> {
    final CaptureActivity activity;

    @Override public void onStart() {
    }

    public CaptureResultCallback(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(ResponseData<Integer> data) {
        if (data.getCode() == 200) {//内容为空或为 0 表示没有查询到，否则跳转商品详情
            Integer goodId = data.getContent();
            if (goodId == null || goodId == 0L) {
                DialogUI.createHintOne(activity, "未查询到该药品数据", "确定",
                        new ResumeScanClickListener(this));
            } else {
                GoodsDetailActivity.start(activity, goodId.intValue());
                activity.decodeEnabled = true;
                activity.scanEnabled = true;
            }
        } else {//展示错误信息 获取结果失败
            DialogUI.createHintOne(activity,
                    data.getMessage() + "", "确定",
                    new ResumeScanOnErrorListener(this));
        }
    }

    @Override public void onFailed(ERR err) {
        CmToast.showLong(activity, "请检查网络配置");
        activity.resumeScan();
    }

}
