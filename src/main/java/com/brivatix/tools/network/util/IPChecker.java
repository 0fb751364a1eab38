/*
 * Checks dotted IPv4 address text. isValidIP splits the string on "." and requires exactly four
 * parts, each of which isValidByte must accept as an integer from 0 to 255.
 */
package com.brivatix.tools.network.util;

import com.brivatix.tools.collection.util.CollectionUtil;
import com.brivatix.tools.string.StringUtil;

import java.util.List;

public class IPChecker {

	public IPChecker() {
	}

	/**
	 * 检查IP地址是否合法
	 * 
	 * @param ip
	 *            待检查的IP地址
	 * @param version
	 *            IP协议版本
	 * @return 如果合法 返回真; 否则，返回假
	 */
	public static boolean isValidIP(String ip, int version) {
		boolean isValid = false;
		List list = null;
		if (ip.length() > 15) {
			return false;
		}

		list = StringUtil.split(ip, ".");
		if (CollectionUtil.isValid(list)) {
			String byteStr = null;
			if (list.size() == 4) {
				for (int i = 0; i < 4; i++) {
					byteStr = list.get(i).toString();
					isValid = isValidByte(byteStr);
					if (!isValid) {
						break;
					}
				}
			}
		}
		return isValid;
	}

	/**
	 * 判断一个字符串的整数值是否在0-255范围内
	 * 
	 * @param byteStr
	 *            字符串
	 * @return true 如果字符串的值在0-255 否则，返回假。
	 */
	public static boolean isValidByte(String byteStr) {
		boolean isValid = false;
		int ip = 0;
		try {
			// parseInt accepts a leading sign, so "+5" passes while "-1" fails the range test;
			// non-numeric text is caught and gives false.
			ip = Integer.parseInt(byteStr);
			if (ip <= 255 && ip >= 0) {
				isValid = true;
			}
		} catch (NumberFormatException ne) {
			isValid = false;
		}
		return isValid;
	}

}
