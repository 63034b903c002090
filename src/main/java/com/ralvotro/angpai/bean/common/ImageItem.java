/*
 * Serializable so that DemandData and FeedbackBean, which hold lists of it, stay serializable.
 */
package com.ralvotro.angpai.bean.common;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String originalPicture;

    public String getOriginalPicture() {
        return originalPicture;
    }
}
