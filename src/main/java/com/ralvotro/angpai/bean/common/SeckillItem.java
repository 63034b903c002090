package com.ralvotro.angpai.bean.common;

import com.ralvotro.angpai.bean.goods.Goods;

import java.util.List;

/**
 * A flash-sale session: status 1 running, 2 upcoming; now is the server time in ms.
 */
public class SeckillItem {
    public long now;
    public int status;
    public String time;
    public String startTime;
    public String endTime;
    public List<TypeItem> typeList;

    /** The goods of one kind of the session; type 1 goes first. */
    public static class TypeItem {
        public int type;
        public Result result;

        public int getType() {
            return type;
        }

        public Result getResult() {
            return result;
        }
    }

    public static class Result {
        public List<Goods> goodsList;

        public List<Goods> getGoodsList() {
            return goodsList;
        }
    }

    public long getNow() {
        return now;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<TypeItem> getTypeList() {
        return typeList;
    }
}
