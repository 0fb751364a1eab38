/*
 * Empty final class: it declares no constants or methods.
 */
package com.brivatix.share;

public final class MessageDEF {
}
