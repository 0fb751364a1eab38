package com.brivatix.tools.beanutil.converter;

import com.brivatix.tools.date.util.DateUtil;

import java.util.Date;

import org.apache.commons.beanutils.ConversionException;
import org.apache.commons.beanutils.Converter;

/**
 * 在使用BeanUtils工具类的populate()/setProperty()/copyProperties()方法时，
 * 由于页面提交的日期事件通常被设置为String类型，所以我们在为对应的Bean设置日期类型
 * 属性通常需要进行类型转换，BeanUtils提供了这种转换的支持.针对日期类型，com.brivatix.tools.beanutil.converter.DateConverter对转换器的接口实现类。
 * 在类中实现了对java.util.Date类型支持，其中调用的java.util.Date类型与String类型之间转换的工具类（com.brivatix.tools.date.util.DateUtil）
 */
public class DateConverter implements Converter {
	/** 设置默认值*/
	public DateConverter(Object object) {
		// With useDefault set, convert returns this value for null or blank input and for any
		// date that cannot be converted.
		this.m_defaultValue = object;
		this.useDefault = true;
	}

	public DateConverter() {
		this.m_defaultValue = null;
		this.useDefault = false;
	}

	private Object m_defaultValue = null;

	private boolean useDefault = true;

	/**
	 * 转换基本方法
	 * 
	 * @see org.apache.commons.beanutils.Converter#convert(java.lang.Class,
	 *      java.lang.Object)
	 */
	public Object convert(Class type, Object value) {

		// Null or blank input never throws. It gives the default when one was set, otherwise null.
		if (value == null || value.toString().trim().length() == 0) {
			if (useDefault) {
				return m_defaultValue;
			} else {
				return null;
			}
		} else if (value instanceof Date) {
			// A Date passes through unchanged. Any other value is parsed from its toString with
			// the yyyy-MM-dd pattern.
			return value;
		}

		try {
			Date date = DateUtil.fromString(value.toString());
			if (date == null) {
				throw new IllegalArgumentException("不是yyyy-MM-dd格式的日期: " + value);
			}
			return date;
		} catch (Exception pe) {
			if (useDefault)
				return m_defaultValue;
			else
				throw new ConversionException(pe);
		}
	}
}
