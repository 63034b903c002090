package com.ralvotro.angpai.main_ywy.page_ywymy.help_qual;

/**
 * A customer of the salesman's qualification list; auth_state 0 none uploaded, 1 and 5 under
 * review, 2 passed, 3 refused, 6 expired.
 */
public class HelpQualBean extends DaikeInfo {
    public String address;
    public String sh_address;
    public int auth_state;
}
