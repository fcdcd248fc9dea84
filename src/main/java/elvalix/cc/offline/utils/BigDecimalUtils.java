/*
 * Does double addition, subtraction, multiplication, division and rounding by converting each
 * operand through its decimal string into BigDecimal, doing the operation exactly there, and
 * converting the result back to double. Because the string form is used, add(0.1, 0.2) works on
 * 0.1 and 0.2 and returns 0.3.
 */
package elvalix.cc.offline.utils;

import java.math.BigDecimal;

public class BigDecimalUtils {

    //加法运算
    public static double add(double a, double b){
        BigDecimal abig=new BigDecimal(Double.toString(a));
        BigDecimal bbig=new BigDecimal(Double.toString(b));
        double resultNum=abig.add(bbig).doubleValue();
        return resultNum;
    }
    //减法运算
    public static double sub(double a,double b){
        BigDecimal aBig = new BigDecimal(Double.toString(a));
        BigDecimal bBig = new BigDecimal(Double.toString(b));
        double resultNum = aBig.subtract(bBig).doubleValue();
        return resultNum;
    }
    //乘法运算
    public static double muti(double a,double b){
        BigDecimal aBig = new BigDecimal(Double.toString(a));
        BigDecimal bBig = new BigDecimal(Double.toString(b));
        double resultNum = aBig.multiply(bBig).doubleValue();
        return resultNum;
    }
    //多位数除法运算（保留多少位小数）
    public static double div(double a,double b,int scale){
        BigDecimal aBig = new BigDecimal(Double.toString(a));
        BigDecimal bBig = new BigDecimal(Double.toString(b));
        // Rounds half up to the given number of decimal places, so div(2, 3, 2) gives 0.67 and
        // div(10, 3, 2) gives 3.33. A divisor of zero makes BigDecimal throw ArithmeticException.
        double resultNum = aBig.divide(bBig, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        return resultNum;
    }
    //指定位数小数的方法
    public static double round(double a,int scale){
        BigDecimal aBig = new BigDecimal(Double.toString(a));
        BigDecimal bBig = new BigDecimal("1");
        // Dividing by one at the requested scale only rounds, so round(2.345, 2) gives 2.35
        // because Double.toString keeps the value as 2.345.
        double resultNum = aBig.divide(bBig, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        return resultNum;
    }
}
