/*
 * Converts a string of digits to a formal Chinese uppercase amount, reading from left to right.
 * Each four-digit section uses 拾, 佰 and 仟, and a section unit is added at the end of each section.
 * A run of zeros becomes a single 零, and only when a nonzero digit follows. The input must contain
 * only digits, because any other character gives a negative or too-large NUMBERS index and throws.
 */
package com.lanvilor.calculator.utils;

/**
 * 整数转大写金额，如 10010 → 壹万零壹拾元整
 */
public class ResultNumberConvertUtils {
    private static final String[] NUMBERS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};

    public static String toChineseCharI(String integerDigits) {
        // Leading zeros are dropped, so "0" or "" gives the zero amount.
        String digits = integerDigits.replaceFirst("^0+", "");
        if (digits.isEmpty()) {
            return "零元整";
        }
        StringBuilder result = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < digits.length(); i++) {
            int number = digits.charAt(i) - '0';
            //从右数起的位置，每四位一节
            int pos = digits.length() - 1 - i;
            if (number == 0) {
                // The pending zero is written only before the next nonzero digit, so trailing
                // zeros add nothing: "100" gives 壹佰元整.
                zero = true;
            } else {
                if (zero) {
                    result.append(NUMBERS[0]);
                    zero = false;
                }
                result.append(NUMBERS[number]).append(UNITS[pos % 4]);
            }
            // The substring is the four digits of the section ending here, shorter for the leading
            // section. An all-zero section gets no unit, so "100000000" gives 壹亿元整 with no 万.
            if (pos % 4 == 0 && pos > 0 && !digits.substring(Math.max(0, i - 3), i + 1).matches("0+")) {
                result.append(sectionUnit(pos / 4));
            }
        }
        return result.append("元整").toString();
    }

    /**
     * 节的单位：万、亿、万亿、亿亿……
     */
    private static String sectionUnit(int section) {
        // Odd sections start with 万, and each pair of sections adds one 亿: section 1 gives 万, 2
        // gives 亿, 3 gives 万亿, 4 gives 亿亿.
        StringBuilder unit = new StringBuilder(section % 2 == 1 ? "万" : "");
        for (int i = 0; i < section / 2; i++) {
            unit.append("亿");
        }
        return unit.toString();
    }
}
