/*
 * Builds random strings from SecureRandom, either decimal digits only or digits mixed with upper-
 * and lower-case ASCII letters. A length of zero or less gives an empty string.
 */
package app.log2;

import java.security.SecureRandom;
import java.util.Random;

public class RandomUtil {
    /**
     * 生成指定位数的随机数字
     */
    public static String randomDigits(int length){
        StringBuilder sb = new StringBuilder();
        Random random = new SecureRandom();
        for(int i = 0 ; i < length ; i++){
            sb.append(String.valueOf(random.nextInt(10)));
        }
        String res = sb.toString();
        System.out.println(length+ " random data: "+ res);
        return sb.toString();
    }

    /**
     * 生成指定位数的随机字母数字字符串
     */
    public static String randomAlphanumeric(int length){
        String str = "";

        Random random = new SecureRandom();
        for(int i = 0 ; i < length ; i++){
            // Each position flips a coin between letter and digit, so digits fill about half the
            // positions rather than 10 of 62.
            String charOrNum = ((random.nextInt(2) % 2) == 0) ? "char" : "num";
            if("char".equalsIgnoreCase(charOrNum)){
                // 大写或小写字母
                int choice = random.nextInt(2)%2 == 0 ? 65 : 97;
                // 65 is 'A' and 97 is 'a', so adding 0..25 picks a letter of that case; for
                // example, 97+2 gives 'c'.
                str += (char)(choice+random.nextInt(26));
            }else if("num".equalsIgnoreCase(charOrNum)){
                str += String.valueOf(random.nextInt(10));
            }
        }
        return str;
    }
}
