package app.util;

public class Constants {
    public static final Integer INT_TWO = 2;
    public static final Integer INT_ONE = 1;

    /**
     * Aliases hold the same boxed instances, so == between them is true.
     */
    public static final Integer INT_TWO_ALIAS = INT_TWO;
    public static final Integer INT_ONE_ALIAS = INT_ONE;

    public static final Integer INT_TWO_ALIAS_2 = INT_TWO_ALIAS;
    public static String cachedText;

    public static Double ZERO_DOUBLE_A = 0.0;
    public static Double ZERO_DOUBLE_B = ZERO_DOUBLE_A;
}
