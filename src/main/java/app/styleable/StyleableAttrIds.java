/*
 * Holds constant int arrays grouped by length, as their names say: seventeen values, two separate
 * pairs, three, twelve, four, seven and one. The class is abstract and declares only static
 * fields, so the arrays are read through the class name.
 */
package app.styleable;

public abstract class StyleableAttrIds {

    /**
     * Each array in this class lists its values in ascending order.
     */
    public static final int[] seventeenIds = new int[]{
        2130968721, 2130968724, 2130968726, 2130968730, 2130968731, 2130968732, 2130968734,
        2130968735, 2130968736, 2130969627, 2130969665, 2130970069, 2130970070, 2130970071, 2130970072, 2130970073,
        2130970074
    };

    /**
     * pairIdsA and pairIdsB are both two long but hold different values, so they are not
     * interchangeable.
     */
    public static final int[] pairIdsA = new int[]{
        2130969552, 2130969681
    };

    public static final int[] pairIdsB = new int[]{
        2130969025, 2130969026
    };

    public static final int[] tripleIds = new int[]{
        2130969843, 2130969844, 2130969846
    };

    public static final int[] twelveIds = new int[]{
        2130968921, 2130968995, 2130969158, 2130969219, 2130969229, 2130969406, 2130969476,
        2130970102, 2130970128, 2130970165, 2130970166, 2130970167
    };

    public static final int[] quadIds = new int[]{
        2130969479, 2130969480, 2130969481, 2130969482
    };

    public static final int[] septetIds = new int[]{
        2130968628, 2130968999, 2130969159, 2130969247, 2130969729, 2130969954, 2130969972
    };

    public static final int[] singleId = new int[]{
        2130969252
    };
}
