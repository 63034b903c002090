package com.ralvotro.angpai.bean.min_bean.qual;

public class PostQualBean {

    // the pictures of one qualification type, urls joined by commas
    public static class ImgInfo {
        public int qualifyTypeId;
        public String qualifyPicture;

        public ImgInfo(int qualifyTypeId, String qualifyPicture) {
            this.qualifyTypeId = qualifyTypeId;
            this.qualifyPicture = qualifyPicture;
        }
    }
}
