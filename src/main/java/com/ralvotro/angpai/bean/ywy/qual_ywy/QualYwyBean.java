package com.ralvotro.angpai.bean.ywy.qual_ywy;

import java.util.List;

/**
 * A customer's qualification state and the qualification types required per user type.
 */
public class QualYwyBean {
    public Authentication authentication;
    public List<QualYwyItemBean> pharmacy;
    public List<QualYwyItemBean> clinic;
    public List<QualYwyItemBean> chain;
    public List<QualYwyItemBean> business;
    public List<QualYwyMsg> expire;
    public List<QualYwyMsg> expireWill;
    public String expireStatusName;

    public static class Authentication {
        public int userType;
        // 1 legal person, 2 agent
        public int authType;
        // 0 none, 1 and 5 in review, 2 passed, 3 refused, 6 expired
        public int authState;
        public String authRefuseReason;
        public List<PictureYwyItem> authLegalHeadFile;
        public List<PictureYwyItem> authLegalBackFile;
        public List<PictureYwyItem> authAgentHeadFile;
        public List<PictureYwyItem> authAgentBackFile;
        public List<PictureYwyItem> authAgentEntrustFile;
    }
}
