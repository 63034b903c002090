package com.ralvotro.angpai.main_ywy.page_ywymy.help_qual;

/**
 * Filter of the customers' qualification list: review status, changed within `up` days, login
 * name and the province, city and district codes.
 */
public class FileDownloader {
    public int status;
    public int up;
    public String name;
    public String pCode;
    public String cCode;
    public String dCode;
}
