/*
 * Static date helpers: millisecond durations split into day, hour, minute and second fields;
 * conversion between pattern text and epoch milliseconds; a 240-day cutoff check; preset named
 * ranges; and two TimePickerBuilder dialogs whose picks go to DatePickCallback or
 * MonthPickCallback. The SimpleDateFormat instances use the default time zone, and parseTime falls
 * back to the current time when the text does not match. getDateRange both returns its range and
 * reports it to the listener.
 */
package com.ralvotro.angpai.tools;

import android.content.Context;
import android.text.TextUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.ralvotro.angpai.base.OnAppListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class DateUtils {

    /**
     * 将毫秒时长格式化为“天,时,分,秒,”
     */
    public static String formatDuration(long milliseconds) {
        // 计算差多少天
        long day = milliseconds / (24 * 60 * 60 * 1000);
        // 计算差多少小时
        long hour = milliseconds % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        // 计算差多少分钟
        long min = milliseconds % (60 * 60 * 1000) / (60 * 1000);
        // 计算差多少秒
        long sec = milliseconds % (60 * 1000) / 1000;
        // Example: 90061000 ms gives "1,1,1,1," with a trailing comma. Negative input yields
        // negative fields because long division truncates toward zero.
        return day + "," + hour + "," + min + "," + sec + ",";
    }

    /**
     * Reduces "yyyy-MM-dd HH:mm:ss" text to its date part by parsing and reformatting. Unparsable
     * text yields today's date, through parseTime's fallback.
     */
    public static String formatDateTime(String myTime) {
        if (TextUtils.isEmpty(myTime)) return "";
        long tempL1 = parseTime(myTime, "yyyy-MM-dd HH:mm:ss");
        return formatMillis(tempL1, "yyyy-MM-dd");
    }

    public static long parseTime(String date, String pattern) {
        DateFormat dfDate = new SimpleDateFormat(pattern);
        Date time = new Date();
        try {
            // On ParseException, time keeps the freshly created Date, so bad input returns the
            // current time instead of failing.
            time = dfDate.parse(date);
        } catch (ParseException ignored) {

        }
        return time.getTime();
    }

    public static String formatMillis(long mDate, String pattern) {
        Date date2 = new Date(mDate);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date2);
    }

    public static void showDatePicker(Context context,
                                      final OnAppListener.OnViewChangeListener listener) {
        // The range runs from five years back to ten years ahead and opens on today.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -5);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);
        TimePickerBuilder pvTime = new TimePickerBuilder(context, new DatePickCallback(listener));
        Calendar selectedDate = Calendar.getInstance();
        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);
        // The flags line up with the six labels below: year, month and day are shown, and the
        // three time fields are hidden.
        pvTime.setType(new boolean[]{true, true, true, false, false, false});
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");
        pvTime.setTitleBgColor(-657931);
        // The wheels stop at their ends instead of wrapping.
        pvTime.isCyclic(false);
        pvTime.build().show();
    }

    /**
     * True when the date falls before now plus 240 days, so past dates also qualify. Empty or
     * unparsable input gives false.
     */
    public static boolean isWithin240Days(String date) {
        if (TextUtils.isEmpty(date)) return false;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long tempL1 = format.parse(date).getTime();
            // 240 days is 20,736,000,000 ms, which exceeds int range; the L suffixes keep the
            // product in long arithmetic.
            long tempL2 = System.currentTimeMillis() + 240L * 24L * 60L * 60L * 1000L;
            if (tempL1 < tempL2) return true;
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Year-and-month picker spanning ten years on either side of now; extraOption decides whether
     * the wheels wrap around.
     */
    public static void showDatePickerWithRange(Context context, boolean
            extraOption, final OnAppListener.OnViewChangeListener listener) {
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -10);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);
        TimePickerBuilder pvTime = new TimePickerBuilder(context, new MonthPickCallback(listener));
        Calendar selectedDate = Calendar.getInstance();
        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);
        pvTime.setType(new boolean[]{true, true, false, false, false, false});
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");
        pvTime.setTitleBgColor(-657931);
        pvTime.isCyclic(extraOption);
        pvTime.build().show();
    }

    /**
     * Maps a preset Chinese label (today, this week, this month, this quarter, this year, last
     * week, last month, yesterday) to inclusive yyyy-MM-dd bounds. Any other label gives two empty
     * strings. The list always holds from and then to, and the listener receives the same pair
     * with code 100.
     */
    public static ArrayList<String> getDateRange(String select, final OnAppListener.OnViewChangeListener listener) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd",
                Locale.CHINESE);
        Calendar calendar = Calendar.getInstance(Locale.CHINESE);
        // With Monday as first day, setting DAY_OF_WEEK stays inside a Monday-to-Sunday week, so
        // the Sunday lands after that Monday.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        int year = calendar.get(Calendar.YEAR);
        // 获取当前月份 - 注意取值从0-11
        int month = calendar.get(Calendar.MONTH) + 1;
        String dateFrom = null;
        String dateTo = null;
        switch (select) {
            case "今日":
                dateFrom = dateTo = format.format(calendar.getTime());
                break;
            case "本周":
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                dateFrom = format.format(calendar.getTime()); // 设置星期一
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                dateTo = format.format(calendar.getTime()); // 设置星期日
                break;
            case "本月":
                calendar.set(Calendar.DATE, 1);
                dateFrom = format.format(calendar.getTime());
                // getActualMaximum yields 28 to 31 depending on the month, giving the true last
                // day.
                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                dateTo = format.format(calendar.getTime());
                break;
            case "本季": {
                // (month + 2) / 3 maps months 1-3 to quarter 1, 4-6 to quarter 2, and so on; for
                // example, month 8 gives 10 / 3 = 3.
                int quarter = (month + 2) / 3;
                switch (quarter) {
                    case 1:
                        dateFrom = year + "-01-01";
                        dateTo = year + "-03-31";
                        break;
                    case 2:
                        dateFrom = year + "-04-01";
                        dateTo = year + "-06-30";
                        break;
                    case 3:
                        dateFrom = year + "-07-01";
                        dateTo = year + "-09-30";
                        break;
                    case 4:
                        dateFrom = year + "-10-01";
                        dateTo = year + "-12-31";
                        break;
                }
                break;
            }
            case "本年": {
                dateFrom = year + "-01-01";
                dateTo = year + "-12-31";
                break;
            }
            case "上周":
                // Steps back one week, then takes that week's Monday and Sunday.
                calendar.add(Calendar.WEEK_OF_YEAR, -1);
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                dateFrom = format.format(calendar.getTime()); // 设置星期一
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                dateTo = format.format(calendar.getTime()); // 设置星期日
                break;
            case "上月":
                // Day 1 is set first, so stepping back a month lands on the first day of the
                // previous month, which is the range start.
                calendar.set(Calendar.DATE, 1);
                calendar.add(Calendar.MONTH, -1);
                dateFrom = format.format(calendar.getTime());
                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                dateTo = format.format(calendar.getTime());
                break;
            case "昨日":
                calendar.add(Calendar.DATE, -1);
                dateFrom = dateTo = format.format(calendar.getTime());
                break;
            default:
                dateFrom = dateTo = "";
                break;
        }
        ArrayList<String> dateRange = new ArrayList<>();
        dateRange.add(dateFrom);
        dateRange.add(dateTo);
        if (listener != null)
            listener.onCallback(100, dateFrom, dateTo);
        return dateRange;
    }
}
