package com.brivatix.tools.hibernate.config;

public class HibernateConfig {

	/**
	 * The classpath name of the Hibernate configuration file.
	 */
	public static String getConfigFile() {
		return "/hibernate.cfg.xml";
	}
}
