package com.ralvotro.angpai.bean.ywy.qual_ywy;

// a qualification picture: url once uploaded, bd_url the local file waiting for upload
public class PictureYwyItem {
    public String url;
    public String bd_url;
    public boolean isEdit;

    public PictureYwyItem() {
    }

    public PictureYwyItem(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
