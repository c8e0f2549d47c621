/*
 * Compares each static int constant in R's nested classes, other than styleable, with the id that
 * the packaged resources give the same type and name. Names the package does not hold are skipped.
 * Mismatches are collected and reported together, and a minimum match count keeps the test from
 * passing when lookup finds nothing.
 */
package com.evritix.zrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every resource that the committed R classes name and the apk holds has the committed id. */
@RunWith(RobolectricTestRunner.class)
public class PinnedIdsTest {

    @Test
    public void committedIdsNameTheirResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> wrong = new ArrayList<>();
        int found = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String typeName = type.getSimpleName();
            // styleable constants are attribute indexes and arrays, not resource ids.
            if (typeName.equals("styleable")) continue;
            for (Field f : type.getDeclaredFields()) {
                // Only static int fields carry ids; this skips the int arrays.
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                String name = f.getName();
                int packaged = res.getIdentifier(name, typeName, "com.evritix.zrun");
                if (packaged == 0 && typeName.equals("style")) {
                    // Style names in R use underscores where the resource name may have dots, as
                    // Theme_ZRun stands for Theme.ZRun.
                    packaged = res.getIdentifier(name.replace('_', '.'), typeName, "com.evritix.zrun");
                }
                if (packaged == 0) continue; // not written yet
                found++;
                if (packaged != f.getInt(null)) {
                    wrong.add(typeName + "/" + name + " is 0x" + Integer.toHexString(packaged));
                }
            }
        }
        assertEquals(new ArrayList<String>(), wrong);
        // At least 251 lookups must succeed, so an empty or failed lookup cannot pass.
        assertTrue("found " + found, found > 250);
    }
}
