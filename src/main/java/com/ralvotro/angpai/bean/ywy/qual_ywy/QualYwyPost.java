package com.ralvotro.angpai.bean.ywy.qual_ywy;

import java.util.List;

// qualifications a salesman submits for a customer
public class QualYwyPost {
    public int userType;
    public String applicantInformation;
    public List<PostYwyQualBean.ImgInfo> certificates;
    public int clientid;
}
