/*
 * Date and time helpers built on java.sql.Timestamp.toString, whose text is yyyy-mm-dd hh:mm:ss.f
 * with one to nine fraction digits; every substring offset below relies on that layout. forId
 * packs the current time into a digit string, and myParseTime turns loosely separated text back
 * into a Timestamp.
 */
package com.brivatix.share.pubutil;

import java.sql.Timestamp;
import java.util.Date;

public class MiscDate {

    public static String getDateTime() {
        Timestamp C = new Timestamp((new Date()).getTime());
        return C.toString();
    }//-------getDateTime-------
    public static String getDateTime(Timestamp in_tsTime){
        String C = "";
        if(in_tsTime != null){
            C = in_tsTime.toString();
        }
        return C;
    }
    public static String getDate(Timestamp in_tsTime){
        String C = "";
        if(in_tsTime != null){
            C = in_tsTime.toString();
            C = C.substring(0,10);
        }
        return C;
    }
    public static String getTime(Timestamp in_tsTime){
        String C = "";
        if(in_tsTime != null){
            C = in_tsTime.toString();
            C = C.substring(11);
        }
        return C;
    }

    public static Timestamp getTimestamp(){
        Timestamp C = new Timestamp((new Date()).getTime());
        return C;
    }

    public static String dateTime() {
        Timestamp C = new Timestamp((new Date()).getTime());
        return C.toString();
    }//-------dateTime-------

  public static String addDays(int i) {
    Date D = new Date();
    // 24L makes the product long, so large day counts don't overflow int; e.g. i = 1 adds
    // 86,400,000 ms.
    Timestamp C = new Timestamp(Math.abs(D.getTime() + (i * 24L * 60 * 60 * 1000)));
    return C.toString();
  }//-------addDays-------

  public static String addDays(String s,int i) {
      Timestamp D=null;
      // myParseTime returns null for text it can't parse, and D.getTime() then throws a
      // NullPointerException.
      D = myParseTime(s);
    Timestamp C = new Timestamp(Math.abs(D.getTime() + (i * 24L * 60 * 60 * 1000)));
    return C.toString();
  }//--addDays-------

  public static String todaysDate() {
    Timestamp C = new Timestamp((new Date()).getTime());
    return C.toString().substring(0,10);
  }//-------todaysDate-------

  public static String nowTime() {
    Timestamp C = new Timestamp((new Date()).getTime());
    // Keeps everything after the date and its space, e.g. 10:13:50.45.
    return C.toString().substring(11,C.toString().length());
  }//-------nowTime-------

    public static String forId() {
        String C = new Timestamp((new Date()).getTime()).toString();//timestamp to string
        // Yields 17 digits, year through seconds followed by milliseconds; e.g. 2002-07-25
        // 10:13:50.45 gives 20020725101350450.
        return C.substring(0,4)+
               C.substring(5,7)+
               C.substring(8,10)+
               C.substring(11,13)+
               C.substring(14,16)+
               C.substring(17,19)+
               toThree(C.substring(20,C.length()));//fraction padded to three digits
  }//-------forId-------

  public static String toThree(String tothree){
    // Timestamp.toString drops trailing fraction zeros, so 450 ms reads "45" and is padded back to
    // "450", while 45 ms reads "045" and passes through unchanged.
    if(tothree.length()==1) tothree += "00";
    if(tothree.length()==2) tothree += "0";
    return tothree;
  }//to three

  public static String selectThis(String first, String second){
    if(first.equals(second)) return "selected";
    else return "";
  }
  public static Timestamp  myParseTime(String input_Time)
  {//fields separated by "-", "/", " ", ":" or ".", e.g. 2002-07-25 10:13:50.458
      //returns null if the input can't be parsed
      int []t=new int[7];
      try{
          int i=0;
          while(!input_Time.equals(""))
          {
              // Separators are tried in the fixed order -, /, space, :, . rather than by position,
              // so "2002-07-25 10:13:50.458" splits into 2002, 07, 25, 10, 13, 50 and 458.
              int temp=input_Time.indexOf("-");
              String tempJoin="-";
              if(temp==-1)
              {
                  temp=input_Time.indexOf("/");
                  tempJoin="/";
              }
              if(temp==-1)
              {
                  temp=input_Time.indexOf(" ");
                  tempJoin=" ";
              }
              if(temp==-1)
              {
                  temp=input_Time.indexOf(":");
                  tempJoin=":";
              }
              if(temp==-1)
              {
                  temp=input_Time.indexOf(".");
                  tempJoin=".";
              }
              if(temp!=-1)
              {
                  t[i]=Integer.parseInt(input_Time.substring(0,temp));
                  input_Time=input_Time.substring(temp+1,input_Time.length());
              }
              else if(input_Time!="")
              {
                  t[i]=Integer.parseInt(input_Time.substring(0,input_Time.length()));
                  input_Time="";
              }
              i++;
          }
          // Fields not present keep their default 0; input with more than seven fields overflows
          // t, and the method returns null.
          input_Time=t[0]+"-"+
                     t[1]+"-"+
                     t[2]+" "+
                     t[3]+":"+
                     t[4]+":"+
                     t[5]+"."+
                     t[6];
          Timestamp C = Timestamp.valueOf(input_Time);
          return C;
      }
      catch(Exception ex){
          ex.printStackTrace();
          return null;
      }
    }

    public java.sql.Date getCurrentDate(){
        return new java.sql.Date((new java.util.Date()).getTime());
    }

}
