/*
 * Corporate transfer screen. onCreateUI binds the title bar, sets the title and a save-to-album
 * action, and starts a GET request. Its callback, TransferActivity$2, fills bankImageUrl and the
 * dgzz_img view or closes the screen. The save action does nothing until bankImageUrl is
 * non-empty; then it requests storage read and write permissions and hands the outcome to
 * TransferViewListener.
 */
package com.ralvotro.angpai.ui.activits;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.base.xxbase.PermissionTools;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;

public class TransferActivity extends BaseActivity {

    public static final int defaultCode = 0;

    @BindView(R.id.tv_title_center) TextView tvTitleCenter;
    @BindView(R.id.tv_title_right) TextView tvTitleRight;
    @BindView(R.id.dgzz_img) ImageView dgzz_img;

    /**
     * Starts empty so the save action is ignored until the bank info response supplies an image
     * address.
     */
    public String bankImageUrl = "";

    @Override
    public void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_transfer);
        ButterKnife.bind(this);

        tvTitleCenter.setText("对公转账");
        tvTitleRight.setText("保存相册");

        // The callback gets this activity twice: as the target it updates and as the Context its
        // StringCallBack superclass takes.
        OKHttp.get("https://app.example/api/common/getBankInfo", new TransferActivity$2(this, this));


    }

    @OnClick({R.id.iv_btn_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Stops a save before the image address has arrived.
                if (TextUtils.isEmpty(bankImageUrl)) {
                    return;
                }

                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                PermissionTools.request(this,
                        permissions,
                        new TransferViewListener(this)
                );
                break;
        }
    }

}
