/*
 * Checks the descriptor InfoOptionsLegacyDefinition provides for InfoOptionsLegacy: the record
 * type with a RecordMarker annotation and a single public Boolean property md5 marked with Field.
 * The property's accessor reads and writes the record's md5 field by the property id and rejects
 * other ids.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import expo.modules.filesystem.legacy.InfoOptionsLegacy;
import expo.modules.kotlin.records.Field;
import org.junit.Test;

public class InfoOptionsLegacyDefinitionTest {
    @Test
    public void descriptorListsTheRecordAndItsMd5Property() {
        ClassDescriptor definition = InfoOptionsLegacyDefinition.definition;
        assertSame(InfoOptionsLegacy.class, definition.type);
        assertSame(RecordMarker.class, definition.annotations[0].type);
        assertEquals(1, definition.properties.length);
        PropertyDescriptor md5 = definition.properties[0];
        assertEquals("md5", md5.name);
        assertSame(MemberVisibility.PUBLIC, md5.visibility);
        assertSame(Field.class, md5.annotations[0].type);
        assertSame(Boolean.class, md5.type.type);
    }

    @Test
    public void getAndSetByTheDescribedIdReachTheRecord() {
        PropertyDescriptor md5 = InfoOptionsLegacyDefinition.definition.properties[0];
        InfoOptionsLegacy record = new InfoOptionsLegacy();
        // Set through the accessor and read from the field, then set on the field and read through
        // the accessor, so both paths meet the same field.
        md5.accessor.__pika$PropertySet(record, md5.id, Boolean.TRUE);
        assertEquals(Boolean.TRUE, record.md5);
        record.md5 = false;
        assertEquals(Boolean.FALSE, md5.accessor.__pika$PropertyGet(record, md5.id));
    }

    @Test
    public void anotherIdIsAnUnknownProperty() {
        PropertyAccessor accessor = InfoOptionsLegacyDefinition.definition.properties[0].accessor;
        InfoOptionsLegacy record = new InfoOptionsLegacy();
        // Id 1 is not md5's id, so get and set each throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> accessor.__pika$PropertyGet(record, 1));
        assertThrows(IllegalArgumentException.class, () -> accessor.__pika$PropertySet(record, 1, true));
    }
}
