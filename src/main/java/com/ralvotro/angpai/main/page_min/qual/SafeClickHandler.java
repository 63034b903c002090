/*
 * Click handler whose kind picks one of three actions. Kind 0 checks and submits the pictures of a
 * QualAddActivity. Kind 1 opens the add screen from QualActivity. Any other kind closes a
 * QualTipPop and opens a HomeKefuPop in its place. The target must match the kind, or the cast
 * throws.
 */
package com.ralvotro.angpai.main.page_min.qual;

import android.text.TextUtils;
import android.view.View;

import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools;
import com.ralvotro.angpai.bean.min_bean.qual.PictureItem;
import com.ralvotro.angpai.bean.min_bean.qual.PostQualBean;
import com.ralvotro.angpai.bean.min_bean.qual.QualItemBean;
import com.ralvotro.angpai.bean.min_bean.qual.QualPost;
import com.ralvotro.angpai.main.page_home.home.pop.HomeKefuPop;
import com.ralvotro.angpai.tools.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public final class SafeClickHandler extends SingleClickListener {
    public final Object target;
    public final int kind;

    public SafeClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        String picSubmitParam;

        switch (this.kind) {
            case 0:
                int s = QualAddActivity.DEFAULT_STATE;
                QualAddActivity addActivity = (QualAddActivity) this.target;

                ArrayList<PostQualBean.ImgInfo> imgInfoList = new ArrayList<>();

                // Builds one ImgInfo per qualification item, even when the item has no pictures
                // and its url string stays empty.
                for (QualItemBean itemBean : (List<QualItemBean>) addActivity.qualItems) {
                    // picture urls of one qualification type, comma separated
                    picSubmitParam = "";
                    for (PictureItem pictureItem : itemBean.qualifyPicture) {
                        if (!TextUtils.isEmpty(pictureItem.url)) {
                            // Spaces are removed in place, so the item beans keep the stripped url
                            // even if the submit is abandoned further on.
                            pictureItem.url = pictureItem.url.replaceAll(" ", "");
                        }
                        // A required item (qualifyTypeMust 1 with a non-null name) that has any
                        // empty picture slot stops the whole submit with a toast, before the
                        // loading view or request; empty slots of optional items are just skipped.
                        if (itemBean.qualifyTypeName != null && itemBean.qualifyTypeMust == 1 && TextUtils.isEmpty(pictureItem.url)) {
                            ToastUtils.show("请完善" + itemBean.qualifyTypeName + "信息");
                            return;
                        } else if (!TextUtils.isEmpty(pictureItem.url)) {
                            // Urls are joined with a trailing comma: pictures "a.jpg", "", "b.jpg"
                            // in an optional item give "a.jpg,b.jpg,".
                            picSubmitParam = picSubmitParam + pictureItem.url + ",";
                        }
                    }
                    imgInfoList.add(new PostQualBean.ImgInfo(itemBean.qualifyTypeId, picSubmitParam));
                }

                // Reached only when every required item passed the check, so a rejected form never
                // shows the loading view.
                addActivity.showLoadingView();
                QualPost qualPost = new QualPost();
                qualPost.userType = addActivity.userType;
                qualPost.certificates = imgInfoList;
                OKHttp.post(JSONTools.toJSON(qualPost), "https://www.shop.example/api/user/qualification/submitQualification", new QualSubmitCallBack(addActivity, addActivity));
                break;
            case 1:
                QualAddActivity.start((QualActivity) this.target);
                break;
            default:
                QualTipPop qualTipPop = (QualTipPop) this.target;
                qualTipPop.hide();

                new HomeKefuPop(qualTipPop.getContext(), 2).show();
        }

    }
}
