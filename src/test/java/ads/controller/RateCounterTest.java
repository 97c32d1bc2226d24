/*
 * Checks the rate counter's ratio, gap, sort order and capping, using two counters built with 3
 * and 1.
 */
package ads.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RateCounterTest {

    /** Counters are ordered by how far their share of views lags their intended share; reset caps a counter. */
    @Test
    public void ordersByGapAndCaps() {
        RateCounter a = new RateCounter("a", 3);
        RateCounter b = new RateCounter("b", 1);
        a.updateRatio(4);
        b.updateRatio(4);
        a.increment();
        b.increment();
        a.updateGap(4);
        b.updateGap(4);
        // With a total of 4, a's intended share is 3/4 = 0.75 and b's is 1/4 = 0.25. After one
        // view each out of 4, both have 0.25, so a's gap is 0.25 - 0.75 = -0.5 and b's gap is 0.
        assertEquals(0.25 - 0.75, a.getGap(), 1e-9);
        assertEquals(0.0, b.getGap(), 1e-9);
        List<RateCounter> list = new ArrayList<>(List.of(b, a));
        Collections.sort(list);
        // Sorting puts the most negative gap first, which is the counter furthest behind its
        // share.
        assertEquals("a", list.get(0).getName());

        // A total of 0 gives a ratio of 0, and the counter stays uncapped until reset, which caps
        // it and drops its limit to 0.
        a.updateRatio(0);
        assertEquals(0.0, a.getRatio(), 0.0);
        assertFalse(a.isCapped());
        a.reset();
        assertTrue(a.isCapped());
        assertEquals(0, a.getLimit());
    }
}
