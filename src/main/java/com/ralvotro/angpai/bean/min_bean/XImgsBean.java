package com.ralvotro.angpai.bean.min_bean;

/**
 * A picture slot of an upload grid: a local or uploaded image, or (type true) the add button.
 */
public class XImgsBean {
    public String imgPath;
    public boolean type;
    public boolean isShowClear = true;

    public XImgsBean() {
    }

    public XImgsBean(boolean type) {
        this.type = type;
        isShowClear = !type;
    }

    public XImgsBean(String imgPath) {
        this.imgPath = imgPath;
    }
}
