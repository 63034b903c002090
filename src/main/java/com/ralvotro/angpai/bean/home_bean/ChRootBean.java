package com.ralvotro.angpai.bean.home_bean;

import java.util.List;

/**
 * The Chinese herb page.
 */
public class ChRootBean {
    public List<HomeBanner> ChineseHerbBanner;
    public List<HomeBanner> ChineseHerbNavigation;
    public List<HomeBanner> ChineseHerbClinicColumn;
    public List<HomeBanner> ChineseHerbAuthenticMedicinalMaterials;
    public List<HomeBanner> ChineseHerbCustomize;
    public HomeBanner ChineseHerbNewGoods;
}
