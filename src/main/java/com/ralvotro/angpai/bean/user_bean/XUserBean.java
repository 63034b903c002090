package com.ralvotro.angpai.bean.user_bean;

import com.ralvotro.angpai.bean.place_bean.PlaceAddress;

import java.util.List;

/**
 * The stored login: token and the user's profile, assets and salesman data. A salesman's token
 * holds "salesman"; user_info is never null so the completeness check can read it.
 */
public class XUserBean {
    public String token;
    public UserInfo user_info = new UserInfo();
    public ContactInfo contact_info;
    public ManagerUser manager_user;
    public PlaceAddress delivery_address;
    public AssetsBean assets;
    public YwyUserInfoBean ywy_user_info;
    public List<LicenceBean> licence;

    public static class UserInfo {
        public String username;
        // level
        public int type;
        public int rebateType;
    }

    public static class ContactInfo {
        public String id;
        public String username;
        public String email;
        public String qq;
        public String contact_number;
        public String invitation_code;
    }

    // the customer's service manager
    public static class ManagerUser {
        public String username;
        public String mobile;
        public String telephone;
        public String qr_code;
    }
}
