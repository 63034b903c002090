package com.ralvotro.angpai.bean.home_bean;

import java.util.List;

/**
 * A gallery row of the Chinese herb page: its title image and its banners.
 */
public class ChGalleryBean {
    public int nameImg;
    public List<HomeBanner> galleryList;

    public ChGalleryBean(int nameImg, List<HomeBanner> galleryList) {
        this.nameImg = nameImg;
        this.galleryList = galleryList;
    }
}
