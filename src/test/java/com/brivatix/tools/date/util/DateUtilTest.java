/*
 * Checks that DateUtil.createDateList steps from a start date to an end date inclusive by day,
 * month or year, that 24-hour times survive a format change, that DateConverter gives null for
 * blank text and falls back to its default date only when one was given, and that
 * SQLUtil.constructOrderClause builds an order clause only from non-blank input.
 */
package com.brivatix.tools.date.util;

import static org.junit.Assert.*;

import com.brivatix.tools.beanutil.converter.DateConverter;
import com.brivatix.tools.sql.util.SQLUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.ConversionException;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void createDateListStepsByPrecision() {
        // Both ends are included across the month change: Jan 30, 31, Feb 1, 2 gives four entries.
        List days = DateUtil.createDateList("2004-01-30", DateUtil.fromString("2004-02-02"), "yyyy-MM-dd", DateUtil.DAY);
        assertEquals(Arrays.asList(new String[] {"2004-01-30", "2004-01-31", "2004-02-01", "2004-02-02"}), days);
        // Monthly steps from Jan 31 keep to month end: Feb 29 (2024 is a leap year), then Mar 31
        // and Apr 30, not drifting to the 29th.
        List months = DateUtil.createDateList("2024-01-31", DateUtil.fromString("2024-04-30"), "yyyy-MM-dd", DateUtil.MONTH);
        assertEquals(Arrays.asList(new String[] {"2024-01-31", "2024-02-29", "2024-03-31", "2024-04-30"}), months);
        List years = DateUtil.createDateList("2020-02-29", DateUtil.fromString("2024-02-29"), "yyyy-MM-dd", DateUtil.YEAR);
        // Yearly steps from 2020-02-29 give five entries for 2020 to 2024; the last is 2024-02-29
        // again.
        assertEquals("2024-02-29", years.get(4));
    }

    @Test
    public void afternoonTimesAndUnreadableDates() {
        Date afternoon = DateUtil.fromString("2004-01-05 14:30:00", DateUtil.STAND_STYLE);
        // Hour 14 prints as 14, so both formats use the 24-hour clock.
        assertEquals("2004/01/05 14:30:00", DateUtil.formatDate(afternoon, DateUtil.SLASH_STYLE));
        assertNull(new DateConverter().convert(Date.class, " "));
        // Built with a default date, the converter returns that default for text it can't parse.
        assertEquals(afternoon, new DateConverter(afternoon).convert(Date.class, "2004/01/05"));
        try {
            // The same text without a default raises ConversionException.
            new DateConverter().convert(Date.class, "2004/01/05");
            fail();
        } catch (ConversionException expected) {
        }
    }

    @Test
    public void orderClauseOnlyForAnOrder() {
        // Each comma-separated field is trimmed and prefixed with "item.", keeping its direction.
        assertEquals(" order by item.id,item.login_id desc", SQLUtil.constructOrderClause("id, login_id desc"));
        // Null and blank input both give an empty string.
        assertEquals("", SQLUtil.constructOrderClause(null) + SQLUtil.constructOrderClause(" "));
    }
}
