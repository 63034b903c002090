package com.ralvotro.angpai.bean.min_bean.qual;

import java.util.List;

/**
 * The user's qualification state and the qualification types required per user type.
 */
public class QualBean {
    public Authentication authentication;
    public List<QualItemBean> pharmacy;
    public List<QualItemBean> clinic;
    public List<QualItemBean> chain;
    public List<QualItemBean> business;
    public List<QualMsg> expire;
    public List<QualMsg> expireWill;
    public String expireStatusName;

    public static class Authentication {
        public int userType;
        // 1 legal person, 2 agent
        public int authType;
        // 0 none, 1 and 5 in review, 2 passed, 3 refused, 6 expired
        public int authState;
        public String authRefuseReason;
        public List<PictureItem> authLegalHeadFile;
        public List<PictureItem> authLegalBackFile;
        public List<PictureItem> authAgentHeadFile;
        public List<PictureItem> authAgentBackFile;
        public List<PictureItem> authAgentEntrustFile;
    }
}
