/*
 * Checks that a Hashtable holding non-ASCII strings, an int, a long that needs more than 32 bits,
 * a boolean, a nested Vector and Hashtable and a byte array comes back equal after KUtil turns it
 * into K types, writes it to bytes, reads it into a KHashtable and turns it back.
 */
package uk.co.elvivio.kserializable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.braroto.abancanetwork.utils.KUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

public class KSerializationTest {

  @Test
  public void tableOfEveryTypeRoundTripsThroughKUtilAndBytes() throws Exception {
    Hashtable<String, Object> inner = new Hashtable<String, Object>();
    inner.put("00_TITULO", "Título €");
    Vector<Object> list = new Vector<Object>();
    list.add("uno");
    list.add(inner);
    Hashtable<String, Object> table = new Hashtable<String, Object>();
    table.put("STRING", "Año ñ");
    table.put("INT", -7);
    table.put("LONG", 1L << 40);
    table.put("BOOL", true);
    table.put("VECTOR", list);
    table.put("TABLE", inner);
    table.put("BINARY", new byte[] {0, -1, 127});

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    KUtil.serialize(table).serialize(new DataOutputStream(out));
    KHashtable read = new KHashtable();
    read.deserialize(new DataInputStream(new ByteArrayInputStream(out.toByteArray())));
    Hashtable<String, Object> back = KUtil.deserialize(read);

    // The byte array is checked and removed on its own because Hashtable equality compares arrays
    // by identity, so the whole-table assertEquals would fail even on a correct copy.
    assertArrayEquals(new byte[] {0, -1, 127}, (byte[]) back.remove("BINARY"));
    table.remove("BINARY");
    assertEquals(table, back);
    // Lookups go through KString keys built afresh, so they hold only with value equality.
    assertEquals("Año ñ", read.getValue().get(new KString("STRING")).toString());
  }
}
