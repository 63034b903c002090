/*
 * A set of independent routines that share no state. Some print a fixed greeting, some return a
 * fresh Date, and some compare three clock readings and print which case held. Others always throw
 * a RuntimeException that wraps a checked exception, and the rest run an empty ten-step loop.
 * Methods with the same stem have identical bodies, so any one of them describes the group.
 */
package com.ralvotro.angpai.samples;

import java.util.Date;

/**
 * The class has no fields, so the instance methods behave the same on every instance, and the
 * static ones need no instance at all.
 */
public class SampleRoutines {
    /**
     * args is never read, so a null or empty array makes no difference; the greeting goes to
     * standard output followed by a line break.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints the same line as printHelloOne and likewise ignores args.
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

    /**
     * Identical to the other print methods; calling it twice prints two lines.
     */
    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date from the current time in milliseconds. Two calls return distinct
     * objects that compare equal only when both are made within the same millisecond.
     */
    public Date getCurrentDateOne() {
        return new Date();
    }

    public Date getCurrentDateTwo() {
        return new Date();
    }

    public void checkClockOne() {
        // now is taken once, and each test below reads the clock again, so the two comparisons see
        // two different readings.
        long now = System.currentTimeMillis();
        // This is true only if the clock moved backwards between the first and second reads, for
        // example after a system time correction.
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedErrorOne() {
        // The checked Exception is created and caught at once; wrapping it lets the method do
        // without a throws clause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Every call ends here. The original exception is kept as the cause, so
            // getCause().getMessage() returns "Failed".
            throw new RuntimeException(e);
        }
    }

    public void checkClockTwo() {
        // Uses the same three-reading logic as checkClockOne.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateThree() {
        return new Date();
    }

    public void checkClockThree() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateFour() {
        return new Date();
    }

    public void checkClockFour() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateFive() {
        return new Date();
    }

    /**
     * Like throwWrappedErrorOne, this method never returns normally, so callers must catch
     * RuntimeException to continue.
     */
    public void throwWrappedErrorTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateSix() {
        return new Date();
    }

    public Date getCurrentDateSeven() {
        return new Date();
    }

    public void throwWrappedErrorThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateEight() {
        return new Date();
    }

    public Date getCurrentDateNine() {
        return new Date();
    }

    public void throwWrappedErrorFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Identical to checkClockOne; fast machines often print the middle line, because the readings
     * have only millisecond resolution.
     */
    public void checkClockFive() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateTen() {
        return new Date();
    }

    public Date getCurrentDateEleven() {
        return new Date();
    }

    public void throwWrappedErrorFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedErrorSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same comparison chain; the printed line depends only on the clock readings, never on any
     * argument or field.
     */
    public void checkClockEight() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateTwelve() {
        return new Date();
    }

    public Date getCurrentDateThirteen() {
        return new Date();
    }

    public void throwWrappedErrorSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSeven() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSix() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic as the other clock checks; running it repeatedly can print different lines.
     */
    public void checkClockNine() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTen() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedErrorEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateFourteen() {
        return new Date();
    }

    public void throwWrappedErrorNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like the other wrap methods, this one always throws, and the cause is always a plain
     * Exception.
     */
    public void throwWrappedErrorTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three readings and branches as checkClockOne.
     */
    public void checkClockEleven() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The counter runs from 0 to 9 with an empty body, so the only effect is the time spent;
     * nothing is returned or changed.
     */
    public void spinLoopOne() {
        for (int iter = 0; iter < 10; iter++) {
            // Waste 10 fixed iterations
        }
    }

    public void spinLoopTwo() {
        for (int iter = 0; iter < 10; iter++) {
            // Waste 10 fixed iterations
        }
    }

    public void spinLoopThree() {
        for (int iter = 0; iter < 10; iter++) {
            // Waste 10 fixed iterations
        }
    }

    public void spinLoopFour() {
        for (int iter = 0; iter < 10; iter++) {
            // Waste 10 fixed iterations
        }
    }

    /**
     * The loop has the same fixed bound of ten as every other spin method, regardless of input.
     */
    public void spinLoopFive() {
        for (int iter = 0; iter < 10; iter++) {
            // Waste 10 fixed iterations
        }
    }

    public void spinLoopSix() {
        for (int iter = 0; iter < 10; iter++) {
            // Waste 10 fixed iterations
        }
    }

    public void spinLoopSeven() {
        for (int iter = 0; iter < 10; iter++) {
            // Waste 10 fixed iterations
        }
    }

    public void spinLoopEight() {
        for (int iter = 0; iter < 10; iter++) {
            // Waste 10 fixed iterations
        }
    }

    public void spinLoopNine() {
        for (int iter = 0; iter < 10; iter++) {
            // Waste 10 fixed iterations
        }
    }

    public void spinLoopTen() {
        for (int iter = 0; iter < 10; iter++) {
            // Waste 10 fixed iterations
        }
    }

    /**
     * The loop has no side effects, so callers see no result apart from the call taking place.
     */
    public void spinLoopEleven() {
        for (int iter = 0; iter < 10; iter++) {
            // Waste 10 fixed iterations
        }
    }

    public void spinLoopTwelve() {
        for (int iter = 0; iter < 10; iter++) {
            // Waste 10 fixed iterations
        }
    }

    public void spinLoopThirteen() {
        for (int iter = 0; iter < 10; iter++) {
            // Waste 10 fixed iterations
        }
    }

    public void spinLoopFourteen() {
        for (int iter = 0; iter < 10; iter++) {
            // Waste 10 fixed iterations
        }
    }

    /**
     * The last of the loop methods, identical to spinLoopOne.
     */
    public void spinLoopFifteen() {
        for (int iter = 0; iter < 10; iter++) {
            // Waste 10 fixed iterations
        }
    }
}
