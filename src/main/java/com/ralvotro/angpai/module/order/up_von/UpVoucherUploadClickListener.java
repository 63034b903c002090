/*
 * Uploads the voucher images when the upload button is clicked. It gathers a File for every list
 * entry with a non-empty imgPath, shows the activity's loading view and posts all files in one
 * multipart request.
 */
package com.ralvotro.angpai.module.order.up_von;

import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.model.HttpParams;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.bean.min_bean.XImgsBean;
import com.ralvotro.angpai.tools.SingleClickListener;

import java.io.File;
import java.util.ArrayList;

public final class UpVoucherUploadClickListener extends SingleClickListener {

    public final UpVoncherActivity activity;

    public UpVoucherUploadClickListener(UpVoncherActivity upVoncherActivity) {
        this.activity = upVoncherActivity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        ArrayList<File> file_list = new ArrayList<>();
        int i = 0;
        UpVoncherActivity upVoncherActivity;
        // Entries whose imgPath is null or empty are skipped. The request is still posted even if
        // no file is collected.
        while (true) {
            // Assigned inside the loop so the variable is set after the break for the calls below.
            upVoncherActivity = this.activity;
            if (i >= upVoncherActivity.images.size()) {
                break;
            }
            if (!TextUtils.isEmpty(((XImgsBean) upVoncherActivity.images.get(i)).imgPath)) {
                file_list.add(new File(((XImgsBean) upVoncherActivity.images.get(i)).imgPath));
            }
            i++;
        }
        upVoncherActivity.showLoadingView();
        HttpParams httpParams = new HttpParams();
        // Every upload sends type as 2.
        httpParams.put("type", 2, new boolean[0]);
        // All files share the repeated key "image[]". The server reply is handled by
        // VoucherUploadCallback.
        httpParams.putFileParams("image[]", file_list);
        OKHttp.post(httpParams, "https://www.shop.example/api/common/uploadPicture", new VoucherUploadCallback(upVoncherActivity, MyApp.instance));
    }
}
