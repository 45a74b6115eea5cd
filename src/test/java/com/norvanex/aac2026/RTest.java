/*
 * Reflectively checks every field of R's nested classes: each id's top byte is 0x7f, one nested
 * class keeps one distinct second byte, and no id value repeats.
 */
package com.norvanex.aac2026;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
  @Test
  public void idsLieInThePackageWithOneTypeByteEachAndNoRepeats() throws IllegalAccessException {
    Map<Integer, String> typeOwners = new HashMap<>();
    Map<Integer, String> idNames = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        String name = type.getSimpleName() + "." + field.getName();
        int id = field.getInt(null);
        assertEquals(name + " outside package 0x7f", 0x7f, id >>> 24);
        // The second byte is the type, e.g. 0x7f0a0001 gives 0x0a.
        int idType = (id >>> 16) & 0xff;
        // The first field fixes its class's type byte; put returns any class that already claimed
        // it.
        if (typeByte == null) {
          typeByte = idType;
          String owner = typeOwners.put(typeByte, type.getSimpleName());
          assertNull(name + " shares its type byte with " + owner, owner);
        }
        assertEquals(name + " outside its type's range", (int) typeByte, idType);
        // put returns the earlier name for a duplicate id.
        String earlier = idNames.put(id, name);
        assertNull(name + " repeats the id of " + earlier, earlier);
      }
    }
  }
}
