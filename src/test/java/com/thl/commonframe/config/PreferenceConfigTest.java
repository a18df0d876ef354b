/*
 * Reads preference keys that were never written and checks that each type gets its default: 0 for
 * Integer, false for Boolean and "" for String. It then writes a count and reads it back.
 */
package com.thl.commonframe.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceConfigTest {

    @Test
    public void missingKeysGiveTypedDefaults() {
        // Unboxing into an int works only because a missing Integer key gives 0 and not null.
        int used = PreferenceConfig.getKeyValue("number_of_used", Integer.class);
        assertEquals(0, used);
        assertEquals(Boolean.FALSE, PreferenceConfig.getKeyValue("missing", Boolean.class));
        assertEquals("", PreferenceConfig.getKeyValue("umeng_oaid", String.class));
        PreferenceConfig.setKeyValue("number_of_used", used + 1);
        // The value written as used + 1 = 1 reads back as an Integer.
        assertEquals(Integer.valueOf(1), PreferenceConfig.getKeyValue("number_of_used", Integer.class));
    }
}
