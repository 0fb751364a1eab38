/*
 * Tests CommonQueueSender and CommonQueueReceiver against JMS queues reached through JNDI. It runs
 * both main programs and checks the receiver's printed lines. It sends text messages to receiver
 * ids and reads them back per id. It sends object arrays and picks them off the common queue with
 * msgType selectors. Six threads also send and receive at the same time.
 */
package com.brivatix.share.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import com.brivatix.share.pmi.SysUser;

import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;

import org.junit.Test;

public class CommonQueueTest {

    /**
     * Captures output as UTF-8 and decodes it the same way, so the Chinese text compares correctly
     * whatever the platform encoding is.
     */
    private static String receiverRun() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            CommonQueueReceiver.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        return buf.toString("UTF-8");
    }

    @Test
    public void senderThenReceiverRuns() throws Exception {
        // A first receiver run drains messages left by earlier runs, so the next run sees only
        // what the sender just sent.
        receiverRun();
        CommonQueueSender.main(new String[0]);
        String first = receiverRun();
        assertTrue(first, first.contains("system的新消息：system消息1") && first.contains("system的新消息：system消息2"));
        assertTrue(first, first.contains("tester的新消息：消息1tester") && first.contains("tester的新消息：消息2tester"));
        // A third run finds nothing for either user, showing the second run took every message.
        assertEquals("system没有新消息。\ntester没有新消息。\n", receiverRun().replace("\r", ""));
    }

    @Test
    public void messagesGoToTheirReceiverAndObjectsToTheCommonQueue() throws Exception {
        // A nanoTime-based id keeps messages from other runs or tests out of this receiver's
        // results.
        String id = "r" + System.nanoTime();
        CommonQueueSender.sendIt("a", id);
        CommonQueueSender.sendIt("b", id);
        CommonQueueSender.sendIt("c", id + "x");
        // Only this id's two messages come back, in send order; "c" waits for the id + "x"
        // receiver.
        ArrayList got = CommonQueueReceiver.getQueueMessage(id);
        assertEquals(2, got.size());
        assertEquals("a", ((TextMessage) got.get(0)).getText());
        assertEquals("b", ((TextMessage) got.get(1)).getText());
        assertEquals(1, CommonQueueReceiver.getQueueMessage(id + "x").size());

        SysUser user = new SysUser();
        user.setId(id);
        // The selectors below expect this array on the common queue with msgType set to the given
        // type, and the one-argument send with msgType ReportInfoArray and shortProperty 1.
        CommonQueueSender.sendIt(new Object[] { id, user }, id + "type");
        CommonQueueSender.sendIt(new Object[] { id });
        InitialContext ctx = CommonQueueReceiver.getInitialContext(Messages.getString("CommonQueueSender.JNP_ADDRESS"));
        QueueConnection conn = ((QueueConnectionFactory) ctx.lookup(Messages.getString("CommonQueueSender.CONNECTION_FACTORY"))).createQueueConnection();
        try {
            Queue queue = (Queue) ctx.lookup(Messages.getString("CommonQueueSender.COMMON_QUEUE_NAME"));
            conn.start();
            // The selector skips every message not of this test's type, including ones left by
            // earlier runs.
            QueueReceiver typed = conn.createQueueSession(false, Session.AUTO_ACKNOWLEDGE).createReceiver(queue, "msgType='" + id + "type'");
            assertEquals(id, ((SysUser) ((Object[]) ((ObjectMessage) typed.receive(5000)).getObject())[1]).getId());
            QueueReceiver arrays = conn.createQueueSession(false, Session.AUTO_ACKNOWLEDGE).createReceiver(queue, "msgType='ReportInfoArray'");
            boolean found = false;
            // Earlier runs may have left ReportInfoArray messages, so it keeps receiving (5 s for
            // the first message, then 100 ms) until one carries this id or the queue runs dry.
            for (Message m = arrays.receive(5000); m != null && !found; m = arrays.receive(100)) {
                found = id.equals(((Object[]) ((ObjectMessage) m).getObject())[0]) && m.getShortProperty("shortProperty") == 1;
            }
            assertTrue(found);
        } finally {
            conn.close();
        }
    }

    @Test
    public void threadsSendAndReceiveAtOnce() throws Exception {
        final String id = "t" + System.nanoTime();
        // Each thread writes only its own slot, and join makes that write visible to the test
        // thread.
        final int[] got = new int[6];
        Thread[] threads = new Thread[got.length];
        for (int t = 0; t < threads.length; t++) {
            final int k = t;
            threads[t] = new Thread() {
                public void run() {
                    for (int i = 0; i < 5; i++) {
                        // Each thread uses its own receiver id, so 5 messages per thread shows
                        // none was lost or delivered to another receiver under concurrent use.
                        CommonQueueSender.sendIt("m" + i, id + k);
                    }
                    got[k] = CommonQueueReceiver.getQueueMessage(id + k).size();
                }
            };
            threads[t].start();
        }
        for (int t = 0; t < threads.length; t++) {
            threads[t].join();
            assertEquals(5, got[t]);
        }
    }
}
