package com.ralvotro.angpai.main_ywy.page_ywymy.help_qual;

import java.io.Serializable;

/**
 * The customer whose qualifications the salesman uploads.
 */
public class DaikeInfo implements Serializable {
    public int clientid;
    public String business_name;
    public String type;
    public String create_time;
}
