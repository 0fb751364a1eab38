/*
 * Checks that ListenerConfig names exactly one listener type, "file", and that ListenerFactory
 * builds one DirectoryWatchDog for it; both come from singletons, so the result depends on the
 * configuration on the classpath.
 */
package com.brivatix.tools.listener;

import static org.junit.Assert.*;

import com.brivatix.file.listener.DirectoryWatchDog;
import com.brivatix.tools.config.ListenerConfig;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ListenerFactoryTest {

    @Test
    public void createsListenersNamedInListenerConfig() {
        assertEquals(Arrays.asList(new String[] {"file"}), ListenerConfig.getInstance().getListenerTypes());
        List listeners = ListenerFactory.getInstance().getListenerByType("file");
        assertEquals(1, listeners.size());
        assertTrue(listeners.get(0) instanceof DirectoryWatchDog);
    }
}
