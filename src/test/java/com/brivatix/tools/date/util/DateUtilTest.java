package com.brivatix.tools.date.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void createDateListStepsByPrecision() {
        List days = DateUtil.createDateList("2004-01-30", DateUtil.fromString("2004-02-02"), "yyyy-MM-dd", DateUtil.DAY);
        assertEquals(Arrays.asList(new String[] {"2004-01-30", "2004-01-31", "2004-02-01", "2004-02-02"}), days);
    }
}
