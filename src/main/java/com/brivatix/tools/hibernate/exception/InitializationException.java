package com.brivatix.tools.hibernate.exception;

/**
 * Raised when the Hibernate layer fails; the cause is the underlying error.
 */
public class InitializationException extends Exception {

	public InitializationException(Throwable cause) {
		super(cause);
	}
}
