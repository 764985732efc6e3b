package com.talririo.smartcall.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DecimalUtil {

    /**
     * @Des 保留1为小数后面补零
     */
    public static String decimalformat(float num) {
        // The pattern forces no integer digit and uses DecimalFormat's default HALF_EVEN rounding,
        // so 0.5f formats as ".5".
        DecimalFormat df = new DecimalFormat(".0");
        return df.format(num);
    }

    public static String decimalformatFahrenheit(float num) {
        // Celsius to Fahrenheit, for example 25 gives 77.0, formatted as "77.0".
        num = num * 1.8f + 32f;
        DecimalFormat df = new DecimalFormat(".0");
        return df.format(num);
    }

    public static String decimalformat2pointer(float num) {
        DecimalFormat df = new DecimalFormat(".00");
        return df.format(num);
    }

    public static int divide(int dividend, int divisor) {
        if (divisor == 0) {
            throw new RuntimeException("");
        }
        // Rounds HALF_UP at scale 2, and the result is then rounded
        // up. For example 7/2 = 3.50 gives 4, and 10/3 = 3.33 gives 4.
        double value = Double.parseDouble(new BigDecimal(dividend).divide(new BigDecimal(divisor), 2, BigDecimal.ROUND_HALF_UP).toString());
        return (int) Math.ceil(value);
    }

    public static double divideOther(int dividend, int divisor) {
        // A zero divisor throws before BigDecimal is asked to divide.
        if (divisor == 0) {
            throw new RuntimeException("");
        }
        return Double.parseDouble(new BigDecimal(dividend).divide(new BigDecimal(divisor), 2, BigDecimal.ROUND_HALF_UP).toString());
    }
}
