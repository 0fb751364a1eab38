package com.brivatix.tools.date.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期分的遍历.
 * 日期的格式化,比较,加减
 */
public class DateUtil {
//	标准的日期字符串.其他格式类似
	public final static String STAND_STYLE = "yyyy-MM-dd HH:mm:ss";
	public final static String SLASH_STYLE = "yyyy/MM/dd HH:mm:ss";
	public final static String LITERAL_STYLE = "";
	
	public final static int MILLISECOND = 0;
	public final static int SECOND = 1;
	public final static int MINUTE = 2;
	public final static int HOUR = 3;
	public final static int DAY = 4;
	public final static int MONTH = 5;
	public final static int YEAR = 6;
	/**
	 * 将字符串形式的日期字符串转换为Date实例.
	 * 如果不是特定的格式,返回null
	 *  
	 * @param dateStr
	 * @return Date
	 */
	public static Date fromString(String dateStr){
		// Uses the date-only pattern, not STAND_STYLE. For example, "2004-01-05" parses to
		// midnight of that day in the default time zone.
		return fromString(dateStr, "yyyy-MM-dd");
	}
	
	/**
	 * 根据格式将格式为字符串类型的日期解析为Date类型.
	 * 
	 * @param dateStr 日期字符串
	 * @param format
	 * @return 解析的结果
	 */
	public static Date fromString(String dateStr,String format){
		Date date = null;
		// A new formatter is made on each call, since SimpleDateFormat instances are not
		// thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat();
		sdf.applyPattern(format);
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {}
		return date;
	}
	
	/**
	 * 格式化日期时间
	 * 
	 * @param date 输入Date
	 * @param pattern  格式形式
	 * @return
	 */
	public static String formatDate(Date date, String pattern) {
		if (date == null) {
			// A null date gives an empty string, not null.
			return "";
		}
		String dateStr = null;
		SimpleDateFormat df = new SimpleDateFormat();
		df.applyPattern(pattern);
		dateStr = df.format(date);
		return dateStr;
	}
	
	
	/**
	 * 比较两个日期字符串的大小.
	 * 如果dateStr的大，返回正数
	 * 如果dateStr的小，返回负数
	 * 如果两个日期一致，返回0
	 * 如果至少有一个日期的格式错误，返回0
	 * @param dateStr
	 * @param anotherDateStr
	 * @param format
	 * @return
	 */
	public static int compareDate(String dateStr,String anotherDateStr,String format){
		int equal = 0;
		Date date = null;
		Date anotherDate = null;

		date = fromString(dateStr,format);
		anotherDate = fromString(anotherDateStr,format);
		// An unparsable date also gives 0, the same as equal dates, so 0 alone does not prove the
		// dates match.
		if(date == null || anotherDate == null){
			return equal;
		}
        equal = date.compareTo(anotherDate);
		return equal;
	}

	/**
	 * 将日期字符串的格式进行转换
	 * 参数1 date为源日期字符串,格式为srcPattern 
	 * 参数2 srcPattern为源日期字符串的格式,如:yyyy-MM-dd mmm:hh:ss
	 * 参数3 destPatter为目标日期串的格式,如:MM/dd/yyyy mmm:hh:ss
	 * 类型日期时间: yy(年) MM(月) dd(日) hh(时) mm(分) ss(秒) SSS(毫秒)
	 * 若结果为"MM/dd/yyyy mmm:hh"
	 * 则返回01/05/2004 001:02
	 * 
	 * @param date
	 * @param srcPattern
	 * @param destPatter
	 * @return
	 */
	public static String convertFormat(String date, String srcPattern, String destPatter) throws ParseException{
		String newDate = date;
		Date theDate = null;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
		simpleDateFormat.applyPattern(srcPattern);
		// Unlike the other parsing helpers here, a ParseException reaches the caller.
		theDate = simpleDateFormat.parse(date);
		// The same formatter is reused with the target pattern. For example, "2004-01-05" from
		// yyyy-MM-dd to MM/dd/yyyy gives "01/05/2004".
		simpleDateFormat.applyPattern(destPatter);
		newDate = simpleDateFormat.format(theDate);
		return newDate;
	}
	
	/**
	 * 日期类，延迟操作.
	 * 如果延迟值delay是负数,表示提前,
	 * 即delayDate(new Date(),-10,DateUtil.DAY)
	 * 表示获取比现在提前10天的日期
	 * 
	 * if delay < 0, 
	 *   it means the new date is some times before of the old date;
	 * 
	 *   eg: delay = -10 and flag = DateUtil.DAY explane as follow:
	 *   DateUtil.delayDate(oldDate,-10,DateUtil.DAY)
	 *     the new date will be advanced 10 days from old date.
	 * @param oldDate
	 * @param delay
	 * @param flag
	 * @return Date
	 */
	public static Date delayDate(Date oldDate,int delay,int flag){
		if(oldDate == null){
			return null;
		}
		Date date = oldDate;
		// Uses the default time zone and locale, so day and month steps follow the local calendar.
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		calendar.setTime(date);
		// Any other flag, including MILLISECOND, returns the same instant unchanged.
		if(flag == DAY){
			// Calendar.add clamps to the month end where needed. For example, 2004-01-30 plus 1
			// MONTH gives 2004-02-29.
			calendar.add(Calendar.DATE, delay);
		}else if(flag == MONTH){
			calendar.add(Calendar.MONTH, delay);
		}else if(flag == YEAR){
			calendar.add(Calendar.YEAR, delay);
		}else if(flag == MINUTE){
			calendar.add(Calendar.MINUTE, delay);
		}else if(flag == HOUR){
			calendar.add(Calendar.HOUR, delay);
		}else if(flag == SECOND){
			calendar.add(Calendar.SECOND, delay);
		}
		date = calendar.getTime();
		return date;	
	}
	
	/**
	 * 返回日期(日期类型) 提前advance 天(或月,年)
	 *
	 * 将oldDate提前advance个单位(时区之类是由flag区分)
	 * 返回提前之后的日期
	 * eg: advanceDate(new Date(),10,DateUtil.DAY)
	 *     will return a date that 10 days before now;
	 * 
	 * @param oldDate
	 * @param advance
	 * @param flag
	 * @return
	 */
	public static Date advanceDate(Date oldDate,int advance,int flag){
		Date date = null;
		// Negates the count, so advancing 10 days delays by -10. Integer.MIN_VALUE stays negative
		// when negated.
		advance = 0 - advance;
		date = DateUtil.delayDate(oldDate, advance, flag);
		return date;
	}
	
	/**
	 * 将给定的格式为pattern的项目延迟delay个项目
	 * 支持的项目标志由flag决定
	 * 
	 * @param dateStr
	 * @param pattern
	 * @param delay
	 * @param flag
	 * @return
	 */
	public static String delayDate(String dateStr, String pattern, int delay, int flag){
		String newDateStr = dateStr;
		SimpleDateFormat dateFormat = new SimpleDateFormat();
		dateFormat.applyPattern(pattern);
		Date date = null;
		try {
			// The result uses the same pattern as the input. On a parse failure the input string
			// is returned unchanged.
			date = dateFormat.parse(newDateStr);
			date = DateUtil.delayDate(date, delay, flag);
			newDateStr = dateFormat.format(date);
		} catch (ParseException e) {}
		return newDateStr;
	}
	
	/**
	 * 将给定的格式为pattern的日期字符串提前advance个单位,解析失败时返回原字符串
	 * @param dateStr
	 * @param pattern
	 * @param advance
	 * @param flag
	 * @return
	 */
	public static String advanceDate(String dateStr, String pattern, int advance, int flag){
		String newDateStr = dateStr;
		SimpleDateFormat dateFormat = new SimpleDateFormat();
		dateFormat.applyPattern(pattern);
		Date date = null;
		try {
			// The result uses the same pattern as the input. On a parse failure the input string
			// is returned unchanged.
			date = dateFormat.parse(newDateStr);
			date = DateUtil.advanceDate(date, advance, flag);
			newDateStr = dateFormat.format(date);
		} catch (ParseException e) {}
		return newDateStr;
	}
	
	/**
	 * 创建以startDate为起点，endDate为终点，精度为precision的List
	 * @param startDate 开始时间
	 * @param endDate	结束时间
	 * @param precision	遍历准确
	 * @return
	 */
	public static List createDateList(Date startDate,Date endDate,int precision){
		List dateList = new ArrayList();
		Date date = startDate;
		// The i-th date is the start advanced by i steps. A precision that delayDate does not
		// step (MILLISECOND) yields the start date only.
		for(int i = 1; date != null && !date.after(endDate); i++){
			dateList.add(date);
			Date next = delayDate(startDate, i, precision);
			date = next.after(startDate) ? next : null;
		}
		return dateList;
	}
		
	/**
	 * 以format解析startDateStr, 返回到endDateStr为止、精度为precision的日期字符串(格式为format)
	 * @param startDateStr
	 * @param endDateStr
	 * @param format
	 * @param precision
	 * @return
	 */
	public static List createDateList(String startDateStr,Date endDateStr,String format,int precision){ 
		List dateList = new ArrayList();
		List dates = createDateList(fromString(startDateStr, format), endDateStr, precision);
		for(int i=0; i<dates.size(); i++){
			dateList.add(formatDate((Date)dates.get(i), format));
		}
		return dateList;
	}

}
