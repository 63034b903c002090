package com.ralvotro.angpai.bean.base;

import java.io.Serializable;
import java.util.List;

/**
 * Filter of the special zone goods list and of the salesman's customer list.
 */
public class PostDiy implements Serializable {
    public int specialDistrictId;
    public String keyWords = "";
    public List<String> cties;
    public String ctieString;
}
