/*
 * Checked exception thrown by ServiceLocator, carrying only a message string.
 */
package com.brivatix.share.ejbtools;

public class ServiceLocatorException extends Exception {

	public ServiceLocatorException(String message) {
		super(message);
	}
}
