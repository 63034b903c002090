package com.ralvotro.angpai.bean.ywy.qual_ywy;

public class PostYwyQualBean {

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
