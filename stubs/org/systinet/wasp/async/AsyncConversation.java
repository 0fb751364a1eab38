package org.systinet.wasp.async;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for the Systinet WASP AsyncConversation: one SOAP call running in its own thread,
 * started by a proxy's beginX method and awaited by its endX method.
 */
public class AsyncConversation extends FutureTask {

    public AsyncConversation(Callable call) {
        super(call);
        new Thread(this).start();
    }
}
