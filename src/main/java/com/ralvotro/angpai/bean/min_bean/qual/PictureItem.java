package com.ralvotro.angpai.bean.min_bean.qual;

// a qualification picture: url once uploaded, bd_url the local file waiting for upload
public class PictureItem {
    public String url;
    public String bd_url;
    public boolean isEdit;

    public PictureItem() {
    }

    public PictureItem(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
