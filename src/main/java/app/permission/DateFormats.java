/*
 * Static factories for fixed-pattern DateTimeFormatter objects, plus one helper that starts an
 * AudioFocusRequest builder. Each call builds a new object, so callers may keep the result or ask
 * again.
 */
package app.permission;

import android.media.AudioFocusRequest;

import java.time.format.DateTimeFormatter;

public abstract class DateFormats {
    public static DateTimeFormatter dotDateTime() {
        return DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss");
    }

    public static DateTimeFormatter dotDate() {
        return DateTimeFormatter.ofPattern("dd.MM.yyyy");
    }

    public static DateTimeFormatter dashDateTime() {
        return DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    }

    public static DateTimeFormatter dashDate() {
        return DateTimeFormatter.ofPattern("dd-MM-yyyy");
    }

    /**
     * Unlike slashDate, this pattern puts the year first and the day last; dayFirstDateTime is the
     * day-first slash form with a time.
     */
    public static DateTimeFormatter slashDateTime() {
        return DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    }

    public static DateTimeFormatter slashDate() {
        return DateTimeFormatter.ofPattern("dd/MM/yyyy");
    }

    public static DateTimeFormatter dayFirstDateTime() {
        return DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    }

    /**
     * Single M and d leave month and day unpadded, so month 3 prints as 3, not 03, while HH:mm:ss
     * stays two digits each.
     */
    public static DateTimeFormatter chineseDateTime() {
        return DateTimeFormatter.ofPattern("yyyy年M月d日 HH:mm:ss");
    }

    /**
     * Here hours, minutes and seconds are unpadded too, each followed by its own literal unit
     * character instead of colons.
     */
    public static DateTimeFormatter chineseDateTimeShort() {
        return DateTimeFormatter.ofPattern("yyyy年M月d日 H时m分s秒");
    }

    public static DateTimeFormatter koreanDate() {
        return DateTimeFormatter.ofPattern("yyyy년M월d일");
    }

    public static DateTimeFormatter koreanDateTime() {
        return DateTimeFormatter.ofPattern("yyyy년M월d일 HH:mm:ss");
    }

    public static DateTimeFormatter usDate() {
        return DateTimeFormatter.ofPattern("MM/dd/yyyy");
    }

    public static DateTimeFormatter usDateTime() {
        return DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss");
    }

    /**
     * The quoted 'T' is a literal separator; the pattern prints no zone or offset.
     */
    public static DateTimeFormatter isoDateTime() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * SSS prints the second's fraction as exactly three digits, that is, milliseconds.
     */
    public static DateTimeFormatter millisDateTime() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
    }

    /**
     * The builder takes an AudioManager focus-gain constant and needs API 26 or later.
     */
    public static AudioFocusRequest.Builder audioFocusBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
