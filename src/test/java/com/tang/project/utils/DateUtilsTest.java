/*
 * Checks the DateUtils helpers: the month base each one expects, the length of February in a leap
 * year, the order of time strings and what a null gives, and the year distance at which a VIP date
 * counts as long-term.
 */
package com.tang.project.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

public class DateUtilsTest {

    @Test
    public void monthBases() {
        // getSplitDateStr takes a 0-based month, getDaysOfMonth a 1-based one
        assertEquals("2024-02-01", DateUtils.getSplitDateStr(2024, 1, 1));
        // 2024 is a leap year, so February has 29 days.
        assertEquals(29, DateUtils.getDaysOfMonth(2024, 2));
        assertEquals(31, DateUtils.getDaysOfMonth(2023, 12));
    }

    @Test
    public void compareDatesOrdersTimesAndToleratesNull() {
        // The times are "HH:mm" strings, and the sign of the result gives their order.
        assertTrue(DateUtils.compareDates("09:30", "08:45") > 0);
        assertTrue(DateUtils.compareDates("08:45", "09:30") < 0);
        // A null argument returns 0 rather than throwing.
        assertEquals(0, DateUtils.compareDates(null, "09:30"));
    }

    @Test
    public void longVipOnlyFarAway() {
        // The dates are built from the current year, so the results do not shift as years pass.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(DateUtils.isLongVip((year + 80) + "-01-01"));
        // An expiry date one year ahead does not count as long-term VIP.
        assertFalse(DateUtils.isLongVip((year + 1) + "-01-01"));
    }
}
