package com.ralvotro.angpai.bean.home_bean.wheel;

import java.util.List;

/**
 * A wheel activity: its look, prizes, rules and the spins left.
 */
public class WhereBean {
    public WheSet backdrop;
    public int award_num;
    public int residue_times;
    public String residue_times_desc;
    public String ins;
    public List<RuleIns> rule_ins;
    public List<WheAward> award;

    /** One line of the rules. */
    public static class RuleIns {
        public String text;
    }
}
