package com.brivatix.share.message;

import com.brivatix.share.pubutil.ConfigManagement;

public class Messages {
	private static ConfigManagement cm=ConfigManagement.getInstance();

	/**
	 * 其所提供的方法和 java.util.ResourceBundle.getString 有些相似方式，但不相同；
	 * 读取失败时返回 "!key!"。
	 *
	 * @param key 键
	 * @return 配置中相应的值
	 */
	public static String getString(String key) {
		// On any failure this returns "!key!", e.g. "!CommonQueueSender.JNP_ADDRESS!", and callers
		// then use that text as the value.
		try {
			return cm.getConfig(key);
		}
		catch (Exception e) {
			return '!' + key + '!';
		}
	}
};
