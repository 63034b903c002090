/*
 * Groups small methods that share no fields and never call one another. The check methods print
 * one of three messages by comparing a stored clock reading with later readings. The getDate
 * methods return a new Date for the current moment. The throwWrapped methods always end by
 * throwing a RuntimeException that wraps a checked Exception. The static printHello methods write
 * Hello, and the idleLoop methods count with empty bodies. Within a group the variants differ only
 * in local variable names, and no call order is required.
 */
package com.ralvotro.angpai.demo;

import java.util.Date;

public class TimeDemo {
    /**
     * Check if we can travel in time
     */
    public void checkTimeOne() {
        // The reference time is read once. Each of the two comparisons below reads the clock
        // again, so the branches test two separate, later readings.
        long aLong = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, which can be set backward, and that is the
        // only way this test is true. Example: the reference is 1000 ms and the next read is 1000,
        // so this test fails. The else-if then reads 1001, so the last message prints although the
        // first later reading was equal.
        if(System.currentTimeMillis() < aLong)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == aLong)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Throw a wrapped exception
     */
    public void throwWrappedOne() {
        try {
            // The exception is thrown and caught in the same method, so every call ends by
            // throwing the RuntimeException below.
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrapping turns the checked exception into an unchecked one, so no throws clause is
            // needed. getCause() returns the original exception, and the wrapper's message becomes
            // the cause's toString(), java.lang.Exception: Failed.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Get the current date
     * @return Date
     */
    public Date getDateOne() {
        // Each call returns a new Date set to the moment of construction, so callers get
        // independent objects that each can change without affecting the others.
        Date aDate = new Date();
        return aDate;
    }

    /**
     * Get the current date
     * @return Date
     */
    public Date getDateTwo() {
        // Two calls in the same millisecond return equal but distinct Date objects, since
        // Date.equals compares the millisecond values.
        Date aDate = new Date();
        return aDate;
    }

    /**
     * Throw a wrapped exception
     */
    public void throwWrappedTwo() {
        try {
            // Same catch-and-wrap as throwWrappedOne; the catch block runs on every call.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Check if we can travel in time
     */
    public void checkTimeTwo() {
        // Same three-read check as checkTimeOne, with baseline as the reference.
        long baseline = System.currentTimeMillis();
        if(System.currentTimeMillis() < baseline)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == baseline)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Check if we can travel in time
     */
    public void checkTimeThree() {
        // Same three-read check, with startTime as the reference.
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Check if we can travel in time
     */
    public void checkTimeFour() {
        // The message printed depends on how much time passes between the second and third clock
        // readings.
        long tZero = System.currentTimeMillis();
        if(System.currentTimeMillis() < tZero)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == tZero)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Get the current date
     * @return Date
     */
    public Date getDateThree() {
        // A fresh Date is built on each call; nothing is cached between calls.
        Date d = new Date();
        return d;
    }

    /**
     * Throw a wrapped exception
     */
    public void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Get the current date
     * @return Date
     */
    public Date getDateFour() {
        Date d = new Date();
        return d;
    }

    /**
     * Throw a wrapped exception
     */
    public void throwWrappedFour() {
        try {
            // Every call reaches the catch block, so this method never returns normally.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Get the current date
     * @return Date
     */
    public Date getDateFive() {
        Date now = new Date();
        return now;
    }

    /**
     * Check if we can travel in time
     */
    public void checkTimeFive() {
        // tOne is compared with two later readings, as in the other check methods.
        long tOne = System.currentTimeMillis();
        if(System.currentTimeMillis() < tOne)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == tOne)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Throw a wrapped exception
     */
    public void throwWrappedFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Check if we can travel in time
     */
    public void checkTimeSix() {
        // Same logic; whether the equal message prints depends on both later reads landing in the
        // same millisecond as this one.
        long overall_current_time = System.currentTimeMillis();
        if(System.currentTimeMillis() < overall_current_time)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == overall_current_time)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Check if we can travel in time
     */
    public void checkTimeSeven() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == currentTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Get the current date
     * @return Date
     */
    public Date getDateSix() {
        Date time = new Date();
        return time;
    }

    /**
     * Throw a wrapped exception
     */
    public void throwWrappedSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Throw a wrapped exception
     */
    public void throwWrappedSeven() {
        try {
            // The caller receives the RuntimeException with the Failed exception as its cause.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Check if we can travel in time
     */
    public void checkTimeEight() {
        // The local name matches the method it comes from, but it still holds only this first
        // reading.
        long currentTimeMillis = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTimeMillis)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == currentTimeMillis)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Throw a wrapped exception
     */
    public void throwWrappedEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Check if we can travel in time
     */
    public void checkTimeNine() {
        long tMaster = System.currentTimeMillis();
        if(System.currentTimeMillis() < tMaster)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == tMaster)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Check if we can travel in time
     */
    public void checkTimeTen() {
        // Same three-read comparison, with tFinish as the reference.
        long tFinish = System.currentTimeMillis();
        if(System.currentTimeMillis() < tFinish)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == tFinish)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Get the current date
     * @return Date
     */
    public Date getDateSeven() {
        // The returned Date is mutable, so a caller that changes it affects only its own copy.
        Date beginTime = new Date();
        return beginTime;
    }

    /**
     * This method has no Javadoc, but it behaves like the documented throwWrapped methods: it
     * always throws a RuntimeException whose cause is an Exception with the message Failed.
     */
    public void throwWrappedNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedEleven() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Static, so it can be called without a TimeDemo instance. It writes Hello and a line
     * separator to System.out, including when args is null.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloNine(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints the same single line as the other printHello methods.
     */
    public static void printHelloTen(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Unlike the earlier check methods, this one has no Javadoc. It compares tester with two later
     * clock readings in the same way.
     */
    public void checkTimeEleven() {
        long tester = System.currentTimeMillis();
        if(System.currentTimeMillis() < tester)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == tester)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Get the current date
     * @return Date
     */
    public Date getDateEight() {
        // Returns a new Date for the current time, as the other getDate methods do.
        Date date = new Date();
        return date;
    }

    /**
     * Get the current date
     * @return Date
     */
    public Date getDateNine() {
        Date date = new Date();
        return date;
    }

    /**
     * The loop runs ten times with an empty body, so its only effect is on the local counter,
     * which ends at 10.
     */
    public void idleLoopOne() {
        int time = 0;
        for (time = 0; time < 10; time++) {

        }
    }

    public void idleLoopTwo() {
        // x is declared without an initializer. The for statement assigns it before the first
        // test, which satisfies definite assignment.
        int x;
        for (x = 0; x < 10; x++) {

        }
    }

    public void idleLoopThree() {
        int z = 0;
        for (z = 0; z < 10; z++) {

        }
    }

    public void idleLoopFour() {
        int anInt = 0;
        for (anInt = 0; anInt < 10; anInt++) {

        }
    }

    public void idleLoopFive() {
        int time = 0;
        for (time = 0; time < 10; time++) {

        }
    }

    public void idleLoopSix() {
        int x;
        for (x = 0; x < 10; x++) {

        }
    }

    public void idleLoopSeven() {
        int time = 0;
        for (time = 0; time < 10; time++) {

        }
    }

    public void idleLoopEight() {
        int time1 = 0;
        for (time1 = 0; time1 < 10; time1++) {

        }
    }

    public void idleLoopNine() {
        int x;
        for (x = 0; x < 10; x++) {

        }
    }

    /**
     * Ten iterations, with time holding 10 after the loop.
     */
    public void idleLoopTen() {
        int time = 0;
        for (time = 0; time < 10; time++) {

        }
    }

    public void idleLoopEleven() {
        int time1 = 0;
        for (time1 = 0; time1 < 10; time1++) {

        }
    }

    public void idleLoopTwelve() {
        int x1;
        for (x1 = 0; x1 < 10; x1++) {

        }
    }

    public void idleLoopThirteen() {
        // Here the counter is scoped to the loop itself, so it cannot be read after the loop ends.
        for (int time1 = 0; time1 < 10; time1++) {

        }
    }

    public void idleLoopFourteen() {
        int sTime = 0;
        for (sTime = 0; sTime < 10; sTime++) {

        }
    }

    /**
     * Ten iterations, with counter holding 10 once the loop ends.
     */
    public void idleLoopFifteen() {
        int counter = 0;
        for (counter = 0; counter < 10; counter++) {

        }
    }
}
