package com.ralvotro.angpai.bean.mod_bean;

// an uploaded voucher image; an empty path is the add slot
public class UpImgsBean {
    public String imgPath;

    public UpImgsBean(String imgPath) {
        this.imgPath = imgPath;
    }
}
