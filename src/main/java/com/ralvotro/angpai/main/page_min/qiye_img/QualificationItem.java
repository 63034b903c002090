/*
 * Holds one qualification: its name and a raw list of image URLs.
 */
package com.ralvotro.angpai.main.page_min.qiye_img;

import java.util.ArrayList;

public final class QualificationItem {
    public String name;
    public ArrayList imageUrls;
}
