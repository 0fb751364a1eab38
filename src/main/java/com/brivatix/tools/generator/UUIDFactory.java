package com.brivatix.tools.generator;

/**
 * Provider for UUIDKeyGenerator. This class helps to ensure that only one
 * UUIDGenerator exists in the entire persistent layer.
 */
public class UUIDFactory {
	/**
	 * needed to make the key generator as single instance in the persistent
	 * layer.
	 */
	private static UUIDGenerator keyGenerator = null;

	/**
	 * try to get the single instance of the UUIDKeyGenerator.
	 * 
	 * @return UUIDKeyGenerator
	 */
	public static UUIDGenerator getUUIDKeyGenerator() {
		if (keyGenerator == null) {
			keyGenerator = new UUIDGenerator();
		}
		return keyGenerator;
	}

}
