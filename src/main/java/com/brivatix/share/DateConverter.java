/*
 * Converts dates between a compact digits-only form and a delimited form. short2LongStyle cuts the
 * string by position and inserts the delimiter. toShortStyle tokenizes on '-', '/' or space, pads
 * month and day through toDayComplete, and keeps at most 8 characters.
 */
package com.brivatix.share;

import java.util.StringTokenizer;

/*
 * 时间格式转换类
 */
public class DateConverter {

	/** 默认的分隔符 */
	private static final String DEFAULT_DELIMITER = "-/ ";

	
	/**
	 * short2CrossStyle 时间短格式转换成以“-”分隔的长格式
	 * @param date String
	 * @throws Exception
	 * @return String
	 */
	public static String short2CrossStyle(String date) throws Exception {
		return short2LongStyle(date, "-");
	}

	public static String short2SlashStyle(String date) {
		return short2LongStyle(date, "/");
	}

	/**
	 * short2LongStyle ：时间短格式（19000101,190001,1900）转化成带分隔符的长格式（1900-01-01,1900-01,1900），短格式作为完整格式的子集，是前向兼容的。
	 * @param date 短格式日期
	 * @param delimiter 分隔符
	 * @return ：长格式日期
	 */
	public static String short2LongStyle(String date,String delimiter) {
		String newDate = null;
		String year="",month="",day="";

		// The split depends on length only: the 5-character "19001" gives "1900-1", input of 4 or
		// fewer characters comes back unchanged, and null input throws NullPointerException.
		if(date.length()>6){//长度大于年月，说明含有日
			day = delimiter+date.substring(6);
			month = delimiter+date.substring(4,6);
			year = date.substring(0,4);
		}
		else if(date.length()>4){//长度大于年，说明含有月
				month = delimiter+date.substring(4);
				year = date.substring(0,4);
		}
		else
			year = date;
		newDate = year + month + day;
		return newDate;
	}

	/**
	 * toShortStyle 将符合规范的日期时间字符串转化成短的日期时间格式，如果指定的字符串存在分隔符，需要将分隔符加入到
	 * Tokenize 中。
	 */
	public static String toShortStyle(String date) throws Exception {
		String newDate = "";
		String tempDate = null;
		StringTokenizer tokenizer = new StringTokenizer(date," ");
		String year = "";
		String month = "";
		String day = "";
		String[]dateArr = new String[3];
		int i;
		if( date.length()>10){
			tempDate = date.substring(0,10);
		}
		else{
			tempDate = date;
		}
		tokenizer = new StringTokenizer(tempDate,DEFAULT_DELIMITER);
		// Only the first 10 characters are tokenized and at most three tokens are taken; a
		// non-numeric token throws. "1900-1-5 12:00" is cut to "1900-1-5 1", which yields 1900, 1
		// and 5, hence "19000105".
		for(i=0;tokenizer.hasMoreTokens()&&i<3;i++)
		{
			dateArr[i]= tokenizer.nextToken();
			try{
				Integer.parseInt(dateArr[i]);
			}catch(NumberFormatException ex){
				throw new Exception("无效的日期格式:" + date );
			}
		}

		year  = dateArr[0];		
		month = toDayComplete(dateArr[1]);	   
		
		// A missing month or day stays null in dateArr and becomes empty, so "1900" gives "1900".
		day = toDayComplete(dateArr[2]);
			
		newDate = ""+year+month+day;
		if(newDate.length()>8){
			newDate = newDate.substring(0,8);
		}
		return newDate;
	}


  
  
	/**
	  * 对日、月字符串进行检查，如果长度为1则在其
	  * 前面加0，
	  *
	  * @param old String ： 原始字符串
	  */
	public static String toDayComplete(String old) {
		String day="";
		try{
			if(old!=null && !old.equals("")){
				day = old;
				if(day.length()<2)
					day = "0"+day;
				else if( day.length()>2){
					// A value longer than two characters, such as "005", is parsed and rewritten
					// as two digits ("05"); anything outside 0 to 31, or anything non-numeric,
					// becomes empty.
					int i = Integer.parseInt(day);
					if( i>31 || i <0 ){
					   day = "";
					}
					else{
					   if(i<10)
						 day="0"+ Integer.toString(i);
					   else
						 day = Integer.toString(i);
					}
				}
			}

		}catch(Exception e){
			day = "";
		}
		return day;
	}
}
