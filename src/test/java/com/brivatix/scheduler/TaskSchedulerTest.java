/*
 * Schedules Counter tasks through TaskScheduler, using task descriptions that the shared
 * SchedulerFactory returns by name, and shuts down the default Quartz scheduler after each test.
 * The tests check how often a simple task runs, that a duplicate job is rejected, that two threads
 * making the first request to a new factory both get the same settings, and that an out-of-range
 * cron expression is refused.
 */
package com.brivatix.scheduler;

import static org.junit.Assert.*;

import com.brivatix.scheduler.exception.InvalidCronExpression;
import com.brivatix.scheduler.exception.JobAlreadyExistException;
import com.brivatix.scheduler.worker.TaskExecutor;

import org.junit.After;
import org.junit.Test;
import org.quartz.impl.StdSchedulerFactory;

public class TaskSchedulerTest {

    static class Counter implements TaskExecutor {
        /**
         * volatile so the test thread sees increments made on Quartz's worker threads.
         */
        volatile int runs;
        public void execute() { runs++; }
    }

    private TaskDesc task(String scheduler, Counter counter) {
        // Fetches the named description and names it after the same key in group "test", so the
        // job key is (name, "test").
        TaskDesc desc = SchedulerFactory.getInstance().getScheduler(scheduler);
        desc.setTaskName(scheduler);
        desc.setTaskGroup("test");
        desc.setTaskObject(counter);
        return desc;
    }

    @After
    public void shutdown() throws Exception {
        // shutdown(true) waits for running jobs; the next getDefaultScheduler call then builds a
        // new scheduler, so later tests can reuse the same job names.
        StdSchedulerFactory.getDefaultScheduler().shutdown(true);
    }

    @Test
    public void runsSimpleAndCronTasksFromSchedulerXml() throws Exception {
        Counter simple = new Counter();
        Counter cron = new Counter();
        TaskScheduler scheduler = new TaskScheduler();
        scheduler.executeTask(task("simple", simple), null);
        scheduler.executeTask(task("cron", cron), null);
        Thread.sleep(3000);
        // With the repeat count of 2 checked below, a simple trigger fires once plus two repeats,
        // giving 3 runs within the 3 seconds.
        assertEquals(3, simple.runs);
        assertTrue(cron.runs >= 1);
        try {
            // The same name and group are already scheduled, so a second executeTask must throw
            // JobAlreadyExistException.
            scheduler.executeTask(task("cron", cron), null);
            fail();
        } catch (JobAlreadyExistException expected) {
        }
    }

    @Test
    public void firstRequestsAtOnceBothSeeSchedulerXml() throws Exception {
        for (int i = 0; i < 20; i++) {
            // A new factory each round makes every getScheduler call a first request; the thread
            // and the test race on it, and 20 rounds raise the chance of overlap.
            final SchedulerFactory factory = new SchedulerFactory();
            final TaskDesc[] other = new TaskDesc[1];
            Thread thread = new Thread(() -> other[0] = factory.getScheduler("simple"));
            thread.start();
            assertEquals(2, factory.getScheduler("simple").getRepeatCount());
            thread.join();
            assertEquals(2, other[0].getRepeatCount());
        }
    }

    @Test(expected = InvalidCronExpression.class)
    public void badCronExpression() throws Exception {
        TaskDesc desc = task("cron", new Counter());
        // The hours field allows 0 to 23, so 25 must make executeTask throw InvalidCronExpression.
        desc.setCron("0 0 25 * * ?");
        new TaskScheduler().executeTask(desc, null);
    }
}
