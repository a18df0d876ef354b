/*
 * Turns a list of week numbers into short display text. It sorts the weeks, drops duplicates, and
 * then merges consecutive weeks into ranges.
 */
package cn.fenmeza.csc.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * 周数显示
 */
public class NumberSort {

    /**
     * Sorted weeks with runs merged: [5, 1, 2, 3] gives "1-3,5". Null or empty gives "".
     */
    public static String getNumSort(List<Integer> weeks) {
        if (weeks == null || weeks.isEmpty()) {
            return "";
        }
        // TreeSet drops duplicates and sorts, so [3, 1, 3, 2] becomes [1, 2, 3].
        List<Integer> sorted = new ArrayList<>(new TreeSet<>(weeks));
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < sorted.size(); i++) {
            int first = sorted.get(i);
            // Moves i to the last week of the current run. For [1, 2, 3, 5] it stops at index 2,
            // giving first=1 and end 3, which prints "1-3".
            while (i + 1 < sorted.size() && sorted.get(i + 1) == sorted.get(i) + 1) {
                i++;
            }
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(first);
            if (sorted.get(i) != first) {
                builder.append("-").append(sorted.get(i));
            }
        }
        return builder.toString();
    }
}
