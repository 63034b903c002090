/*
 * Pairs a list of LicenceBean entries with a button string.
 */
package com.ralvotro.angpai.bean.min_bean.qual;

import com.ralvotro.angpai.bean.user_bean.LicenceBean;

import java.util.List;

public class QualLicenceBean {
    public List<LicenceBean> licence;
    public String button;
}
