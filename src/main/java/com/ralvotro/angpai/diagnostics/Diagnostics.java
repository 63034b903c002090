/*
 * Collects independent diagnostic routines. Static methods print a fixed greeting. Instance
 * methods throw a checked exception wrapped in an unchecked one, compare repeated wall-clock
 * readings and print which way time moved, return the current time as a Date, or run an empty
 * counting loop. No method reads a field or calls another method of the class, so they can be
 * called in any order. Their only effects are console output and thrown exceptions.
 */
package com.ralvotro.angpai.diagnostics;

import java.util.Date;

/**
 * Declares no fields and no constructor, so an instance holds no state. The instance methods need
 * an object only because they are not static.
 */
public class Diagnostics {

    /**
     * Prints one fixed line no matter what is passed. args is never read, so null or an empty
     * array gives the same output.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same body as printHelloOne; args is ignored here as well.
     */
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

    public static void printHelloTen(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEleven(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwelve(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThirteen(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Last of the greeting methods, with the same single println as the others.
     */
    public static void printHelloFourteen(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally. The checked Exception raised in the try is caught at once and
     * rethrown as a RuntimeException with it as the cause. Callers therefore need no throws clause
     * and can reach the "Failed" message through getCause().
     */
    public void throwWrappedOne() {
        try {
            // Thrown only to be caught by the next catch, where it becomes the cause of the
            // unchecked wrapper.
            throw new Exception("Failed");
        } catch (Exception e) {
            // RuntimeException(Throwable) takes its own message from cause.toString(), so the
            // outer message reads "java.lang.Exception: Failed". The cause's stack trace stays
            // attached.
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes one wall-clock reading, then reads the clock again in each test and prints which of
     * three outcomes it saw.
     */
    public void checkClockOne() {
        // currentTimeMillis follows the system wall clock, which can be set backwards, so a later
        // reading can be lower than this one.
        final long epoch = System.currentTimeMillis();

        // Each test makes its own fresh clock read, so the two tests can see different values.
        // With epoch = 1000, a first read of 1000 skips this branch; if the second read is then
        // 1001, the method prints the moving-forward line, not the stood-still one.
        if (System.currentTimeMillis() < epoch) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == epoch) {
            System.out.println("Time stood still!");
        } else {
            // Reached whenever the second read differs from epoch, even when it is lower, because
            // only the first read is tested for being below epoch.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrap-and-throw as throwWrappedOne; each call builds new exception objects.
     */
    public void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way check as checkClockOne. Each call captures its own epoch, so nothing carries
     * over between calls or between these methods.
     */
    public void checkClockTwo() {
        final long epoch = System.currentTimeMillis();

        if (System.currentTimeMillis() < epoch) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == epoch) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockThree() {
        final long epoch = System.currentTimeMillis();

        if (System.currentTimeMillis() < epoch) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == epoch) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockFour() {
        final long epoch = System.currentTimeMillis();

        if (System.currentTimeMillis() < epoch) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == epoch) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockFive() {
        final long epoch = System.currentTimeMillis();

        if (System.currentTimeMillis() < epoch) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == epoch) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a Date set to the moment of the call. Each call creates a separate mutable object,
     * so changing one returned Date does not affect another.
     */
    public Date getDateOne() {
        return new Date();
    }

    public void throwWrappedEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Behaves like getDateOne. Two calls in the same millisecond return distinct objects that
     * still compare equal, since Date.equals compares getTime().
     */
    public Date getDateTwo() {
        return new Date();
    }

    public void checkClockSix() {
        final long epoch = System.currentTimeMillis();

        if (System.currentTimeMillis() < epoch) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == epoch) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSeven() {
        final long epoch = System.currentTimeMillis();

        if (System.currentTimeMillis() < epoch) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == epoch) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateThree() {
        return new Date();
    }

    public void checkClockEight() {
        final long epoch = System.currentTimeMillis();

        if (System.currentTimeMillis() < epoch) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == epoch) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockNine() {
        final long epoch = System.currentTimeMillis();

        if (System.currentTimeMillis() < epoch) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == epoch) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTen() {
        final long epoch = System.currentTimeMillis();

        if (System.currentTimeMillis() < epoch) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == epoch) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateFour() {
        return new Date();
    }

    public Date getDateFive() {
        return new Date();
    }

    public void checkClockEleven() {
        final long epoch = System.currentTimeMillis();

        if (System.currentTimeMillis() < epoch) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == epoch) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTwelve() {
        final long epoch = System.currentTimeMillis();

        if (System.currentTimeMillis() < epoch) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == epoch) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockThirteen() {
        final long epoch = System.currentTimeMillis();

        if (System.currentTimeMillis() < epoch) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == epoch) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateSix() {
        return new Date();
    }

    public void checkClockFourteen() {
        final long epoch = System.currentTimeMillis();

        if (System.currentTimeMillis() < epoch) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == epoch) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockFifteen() {
        final long epoch = System.currentTimeMillis();

        if (System.currentTimeMillis() < epoch) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == epoch) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSixteen() {
        final long epoch = System.currentTimeMillis();

        if (System.currentTimeMillis() < epoch) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == epoch) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Last of the wrap-and-throw methods, with the same behaviour as throwWrappedOne.
     */
    public void throwWrappedTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The trailing semicolon is the whole loop body, so i only counts from 0 to 9 and the method
     * changes nothing a caller can see. i is scoped to the loop.
     */
    public void idleLoopOne() {
        for (int i = 0; i < 10; i++);
    }

    public void idleLoopTwo() {
        for (int i = 0; i < 10; i++);
    }

    public void idleLoopThree() {
        for (int i = 0; i < 10; i++);
    }

    public void idleLoopFour() {
        for (int i = 0; i < 10; i++);
    }

    public void idleLoopFive() {
        for (int i = 0; i < 10; i++);
    }

    public void idleLoopSix() {
        for (int i = 0; i < 10; i++);
    }

    public void idleLoopSeven() {
        for (int i = 0; i < 10; i++);
    }

    public void idleLoopEight() {
        for (int i = 0; i < 10; i++);
    }

    public void idleLoopNine() {
        for (int i = 0; i < 10; i++);
    }

    public void idleLoopTen() {
        // Same ten empty iterations as idleLoopOne.
        for (int i = 0; i < 10; i++);
    }

}
