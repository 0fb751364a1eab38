package com.brivatix.share.pubutil;

import java.io.UnsupportedEncodingException;

/**
 *  The goal of this sample application is to provide a simple encrypt function.
 *  Certainly, all encrypt fucntion have advantage and disadvantage. It is
 *  so fast that a test tool can figure out passwd as simple as possible
 *  with dic input method,because its have great character can be
 *  control~~and it will be changed when we get passwd string is change.
 */
public class Encrypt {
  public Encrypt() {
  }

  public static void main(String[] args) {
    System.out.println(encryptString("1111"));
  }

  public static String encryptString(String source) {
    StringBuffer result = new StringBuffer();

    int begin = source.charAt(0);
    int end = source.charAt(source.length() - 1);
    int tmp = (begin + end) % 128; //used as modul
    if (tmp == 0) {
      tmp = 128; //a sum that is a multiple of 128 would leave no modul
    }

    for (int i = 0; i < source.length(); i++) {
      int temp = (int) (source.charAt(i) + i) % tmp;
      if (temp < 33) {
        temp += 33;
      }
      result.append((char) temp);
    }

    return result.toString();

  }

  public static String disEncryptString(String s) {
    try {
      return new String(s.getBytes("ISO8859-1"), "GBK");
    }
    catch (UnsupportedEncodingException ex) {
      SysLog.logex(ex);
      return s;
    }
  }
}
