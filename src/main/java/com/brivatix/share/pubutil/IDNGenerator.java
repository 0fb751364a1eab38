/*
 * Contract with two generateDN forms, with and without a prefix.
 */
package com.brivatix.share.pubutil;

public interface IDNGenerator {
    String generateDN();
    String generateDN(String prefix);
}
