package app.util;

public class Constants {
    public static final Integer INT_TWO = 2;
    public static final Integer INT_ONE = 1;

    /**
     * These hold the same boxed instances as INT_ONE and INT_TWO, so == between them is true.
     */
    public static final Integer COMPANY_INVOICE_TYPE = INT_TWO;
    public static final Integer DUTY_PASS_STATUS = INT_ONE;

    public static final Integer DUTY_REFUSE_STATUS = INT_TWO;
    public static String districtId;

    public static Double latitude = 0.0;
    public static Double longitude = 0.0;
}
