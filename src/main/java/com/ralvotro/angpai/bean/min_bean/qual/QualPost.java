/*
 * Submission body: the user type plus one ImgInfo per qualification type.
 */
package com.ralvotro.angpai.bean.min_bean.qual;

import java.util.List;

public class QualPost {
    public int userType;
    public List<PostQualBean.ImgInfo> certificates;
}
