/*
 * Static helpers that format floats with fixed decimals and divide, subtract or multiply through
 * BigDecimal before converting the result back to a double or an int. The divide variants differ
 * only in argument types, result scale and rounding mode. Each one throws a RuntimeException with
 * an empty message when the divisor is zero.
 */
package com.hk.garbelix.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 用于除法的精确计算
 * 
 */
public class DecimalUtil {
	/**
	 * Always gives one decimal and no leading zero below one; for example, 12.34f gives "12.3" and
	 * 0.5f gives ".5", and the separator follows the default locale.
	 */
	public static String decimalformat(float s){
		DecimalFormat df1 = new DecimalFormat(".0");
		String s1=df1.format(s);
		return s1;
	}
	
	public static String decimalformatFahrenheit(float s){
		DecimalFormat df2 = new DecimalFormat(".0");
		// Converts Celsius to Fahrenheit before formatting; for example, 25 gives "77.0".
		float TempFahrenheit = s * 1.8f + 32;
		String s1= df2.format(TempFahrenheit);
		return s1;
	}
	
	public static String decimalformat2pointer(float s){
		// Same as decimalformat but with two decimals; for example, 3.14159f gives "3.14".
		DecimalFormat df1 = new DecimalFormat(".00");
		String s1=df1.format(s);
		return s1;
	}
	/**
	 * 精确除法运算
	 * @return
	 */
	public static int divide(int dividend,int divisor){
		int returnvalue=0;
		if(divisor!=0){
			BigDecimal bd1 = new BigDecimal(dividend); 
			BigDecimal bd2 = new BigDecimal(divisor); 
			// Rounds toward positive infinity at scale 0, so 7/2 gives 4 and -7/2 gives -3; the
			// later Math.ceil leaves that whole value unchanged.
			bd1 = bd1.divide(bd2, 0,BigDecimal.ROUND_CEILING); 
			double value=Double.parseDouble(bd1.toString());
			returnvalue=(int) Math.ceil(value);
			
		}else{
			throw new RuntimeException("");
		}
		
		return returnvalue;
		
	}
	
	/**
	 * 精确除法运算
	 * @return
	 */
	public static double divideOther(int dividend,int divisor){
		double returnvalue=0;
		if(divisor!=0){
			BigDecimal bd1 = new BigDecimal(dividend); 
			BigDecimal bd2 = new BigDecimal(divisor); 
			// Rounds half up to two decimals: 2/3 gives 0.67 and 1/3 gives 0.33.
			bd1 = bd1.divide(bd2, 2,BigDecimal.ROUND_HALF_UP); 
			returnvalue=Double.parseDouble(bd1.toString());
			
			
		}else{
			throw new RuntimeException("");
		}
		
		return returnvalue;
		
	}
	

	/**
	 * 精确除法运算
	 * @return
	 */
	public static double divideOther(double dividend,double divisor){
		double returnvalue=0;
		if(divisor!=0){
			// valueOf goes through the double's decimal string, so 0.1 stays exactly 0.1, and
			// 0.3/0.1 gives 3.0.
			BigDecimal bd1 = BigDecimal.valueOf(dividend); 
			BigDecimal bd2 = BigDecimal.valueOf(divisor); 
			bd1 = bd1.divide(bd2, 2,BigDecimal.ROUND_HALF_UP);
			returnvalue=Double.parseDouble(bd1.toString());
			
			
		}else{
			throw new RuntimeException("");
		}
		
		return returnvalue;
		
	}


	public static double divideOther(double dividend, double divisor,int newScale) {
		double returnvalue = 0;
		if (divisor != 0) {
			BigDecimal bd1 = BigDecimal.valueOf(dividend);
			BigDecimal bd2 = BigDecimal.valueOf(divisor);
			bd1 = bd1.divide(bd2, newScale, BigDecimal.ROUND_HALF_UP);
			returnvalue = Double.parseDouble(bd1.toString());

		} else {
			throw new RuntimeException("");
		}

		return returnvalue;
	}

	public static double divideOtherNew(double dividend, double divisor,int newScale) {
		double returnvalue = 0;
		if (divisor != 0) {
			BigDecimal bd1 = BigDecimal.valueOf(dividend);
			BigDecimal bd2 = BigDecimal.valueOf(divisor);
			// Uses ceiling instead of half up, so 1/3 at scale 2 gives 0.34 where divideOther
			// gives 0.33.
			bd1 = bd1.divide(bd2, newScale, BigDecimal.ROUND_CEILING);
			returnvalue = Double.parseDouble(bd1.toString());

		} else {
			throw new RuntimeException("");
		}

		return returnvalue;
	}



	/**
	 * 精确除法运算
	 * @return
	 */
	public static int divideOther(int dividend,int divisor,int newScale){
		int returnvalue=0;
		if(divisor!=0){
			BigDecimal bd1 = new BigDecimal(dividend); 
			BigDecimal bd2 = new BigDecimal(divisor); 
			// Truncates at the scale and then floors: 7/2 gives 3 at any scale, but -7/2 gives -3
			// at scale 0 and -4 at scale 1, because the floor then acts on -3.5.
			bd1 = bd1.divide(bd2, newScale,BigDecimal.ROUND_DOWN); 
			double ssd=Double.parseDouble(bd1.toString());
			returnvalue=(int)Math.floor(ssd);
		}else{
			throw new RuntimeException("");
		}
		
		return returnvalue;
		
	}
	
	
	/**
	 * 精确除法运算
	 * @return
	 */
	public static Double divideOtherD(int dividend,int divisor,int newScale){
		Double returnvalue=0.0d;
		if(divisor!=0){
			BigDecimal bd1 = new BigDecimal(dividend); 
			BigDecimal bd2 = new BigDecimal(divisor); 
			// Truncates toward zero, so 2/3 at scale 2 gives 0.66.
			bd1 = bd1.divide(bd2, newScale,BigDecimal.ROUND_DOWN); 
			returnvalue=Double.parseDouble(bd1.toString());
			
		}else{
			throw new RuntimeException("");
		}
		
		return returnvalue;
		
	}
	
	/**
	 * 精确除法运算
	 * @return
	 */
	public static Double divideOtherDouble(long dividend,long divisor,int newScale){
		Double returnvalue=0.0d;
		if(divisor!=0){
			BigDecimal bd1 = new BigDecimal(dividend); 
			BigDecimal bd2 = new BigDecimal(divisor); 
			// Same truncation as divideOtherD, applied to long operands.
			bd1 = bd1.divide(bd2, newScale,BigDecimal.ROUND_DOWN); 
			returnvalue=Double.parseDouble(bd1.toString());
			
		}else{
			throw new RuntimeException("");
		}
		
		return returnvalue;
		
	}
	/**
	 * 精确除法运算
	 * @return
	 */
	public static int divideRoundUp(int dividend,int divisor,int newScale){
		int returnvalue=0;
		if(divisor!=0){
			BigDecimal bd1 = new BigDecimal(dividend); 
			BigDecimal bd2 = new BigDecimal(divisor); 
			// Rounds away from zero at the scale, but the floor afterwards drops any fraction: 7/2
			// gives 4 at scale 0 and 3 at scale 1.
			bd1 = bd1.divide(bd2, newScale,BigDecimal.ROUND_UP);
			
			double ssd=Double.parseDouble(bd1.toString());
			returnvalue=(int)Math.floor(ssd);
		}else{
			throw new RuntimeException("");
		}
		
		return returnvalue;
		
	}

	/***
	 * * 提供精确小数减法运算的方法sub()。 *
	 * @param v1 被减数
	 * @param v2 减数
	 * @return 两个参数的差值
	 */
	public static double sub(double v1,double v2){
		BigDecimal result = new BigDecimal("0");//减法结果
		double subvalue=0.0;
		// new BigDecimal(double) takes each double's exact binary value, unlike valueOf, so the
		// difference is exact for those values before it is parsed back to a double.
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		result =b1.subtract(b2);
		subvalue=Double.parseDouble(result.toString());
		
		return subvalue;
	}


	public static double multiply(double v1,double v2){
		// Uses the same exact binary conversion as sub, then parses the product back to a double.
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		return Double.parseDouble(b1.multiply(b2).toString());
	}
}
