/*
 * Holds small self-contained methods of five kinds: print a fixed greeting, return the current
 * time, compare successive clock readings, throw a wrapped exception, or run a fixed empty loop.
 * The class declares no fields, so no method shares state with another and they can be called in
 * any order. Methods of the same kind have identical bodies and differ only by the number in their
 * name, so a change meant for one kind has to be repeated in each copy.
 */
package com.ralvotro.angpai.filler;

import java.util.Date;

public class FillerCode {

    /**
     * Prints the same line on every call. args is never read, so a null or empty array is
     * accepted, and being static it needs no FillerCode instance.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello11(String[] args) {
        // Like the other printHello methods, output goes to System.out followed by the platform
        // line separator.
        System.out.println("Hello");
    }

    /**
     * Never returns normally. The checked Exception is thrown and caught in the same block, then
     * rethrown as an unchecked RuntimeException, so callers need no throws clause. The original
     * exception, with message "Failed", is reachable through getCause().
     */
    public void throwAndWrap1() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            // The cause constructor sets the wrapper's own message to the cause's toString(), here
            // "java.lang.Exception: Failed".
            throw new RuntimeException(exception);
        }
    }

    /**
     * Each call allocates a new Date holding the current time in milliseconds. Date is mutable, so
     * every caller gets its own instance, and changing it affects no other.
     */
    public Date getCurrentDate1() {
        return new Date();
    }

    public Date getCurrentDate2() {
        return new Date();
    }

    /**
     * Reads the wall clock up to three times and prints which way it moved between the first
     * reading and the later ones.
     */
    public void checkTimeDirection1() {
        // System.currentTimeMillis follows the system clock, which can be set backwards, so the
        // first branch is reachable.
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrapping as throwAndWrap1: callers always see a RuntimeException whose cause carries
     * "Failed".
     */
    public void throwAndWrap2() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void throwAndWrap3() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void throwAndWrap4() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Two calls in the same millisecond return distinct objects that are still equal under
     * Date.equals, since equality compares the millisecond value.
     */
    public Date getCurrentDate3() {
        return new Date();
    }

    public Date getCurrentDate4() {
        return new Date();
    }

    public Date getCurrentDate5() {
        return new Date();
    }

    /**
     * Same logic as checkTimeDirection1. The message depends only on clock readings, so repeated
     * calls can print different lines.
     */
    public void checkTimeDirection2() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection3() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection4() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like the other throwAndWrap methods, this has no path that completes normally, so code
     * placed after a call to it never runs.
     */
    public void throwAndWrap5() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void checkTimeDirection5() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection6() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwAndWrap6() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void checkTimeDirection7() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection8() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection9() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * A fresh Date per call, so storing the result and calling again later gives two independent
     * timestamps.
     */
    public Date getCurrentDate6() {
        return new Date();
    }

    public void throwAndWrap7() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void throwAndWrap8() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public Date getCurrentDate7() {
        return new Date();
    }

    public void checkTimeDirection10() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwAndWrap9() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public Date getCurrentDate8() {
        return new Date();
    }

    public void throwAndWrap10() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * The equal branch is common on fast machines, because successive millisecond readings usually
     * match. Seeing "Time stood still!" therefore does not mean the clock stopped.
     */
    public void checkTimeDirection11() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection12() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection13() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwAndWrap11() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void throwAndWrap12() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Any try/catch around a call must catch RuntimeException, or a supertype of it, to intercept
     * this; catching Exception also works because RuntimeException extends it.
     */
    public void throwAndWrap13() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void throwAndWrap14() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public Date getCurrentDate9() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 and exits with i at 10. The body is empty and i is local, so the loop
     * leaves no state, output or return value behind.
     */
    public void emptyLoop1() {
        for (int i = 0; i < 10; i++) {
            /* EMPTY */
        }
    }

    public void emptyLoop2() {
        for (int i = 0; i < 10; i++) {
            /* EMPTY */
        }
    }

    public void emptyLoop3() {
        for (int i = 0; i < 10; i++) {
            /* EMPTY */
        }
    }

    public void emptyLoop4() {
        for (int i = 0; i < 10; i++) {
            /* EMPTY */
        }
    }

    public void emptyLoop5() {
        for (int i = 0; i < 10; i++) {
            /* EMPTY */
        }
    }

    public void emptyLoop6() {
        for (int i = 0; i < 10; i++) {
            /* EMPTY */
        }
    }

    public void emptyLoop7() {
        for (int i = 0; i < 10; i++) {
            /* EMPTY */
        }
    }

    public void emptyLoop8() {
        for (int i = 0; i < 10; i++) {
            /* EMPTY */
        }
    }

    public void emptyLoop9() {
        // The loop tests its condition eleven times: it passes for i = 0 through 9 and fails at
        // 10. Changing the bound 10 changes only that count.
        for (int i = 0; i < 10; i++) {
            /* EMPTY */
        }
    }
}
