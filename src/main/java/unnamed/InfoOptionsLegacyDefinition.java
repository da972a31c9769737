/*
 * Static descriptor for InfoOptionsLegacy records, carrying the RecordMarker annotation and one
 * public Boolean property "md5" marked with Field. Reads and writes of that property go through
 * this accessor using property id 0.
 */
package unnamed;

import expo.modules.filesystem.legacy.InfoOptionsLegacy;
import expo.modules.kotlin.records.Field;

public final class InfoOptionsLegacyDefinition implements PropertyAccessor {
    public static final ClassDescriptor definition;

    static {
        InfoOptionsLegacyDefinition accessor = new InfoOptionsLegacyDefinition();
        PropertyDescriptor[] properties = new PropertyDescriptor[1];
        AnnotationRef[] classArr = {new AnnotationRef(RecordMarker.class)};
        AnnotationRef[] propertyAnnotations = {new AnnotationRef(Field.class)};
        PropertyType type = PropertyTypes.BOOLEAN;
        MemberVisibility visibility = MemberVisibility.PUBLIC;

        // The 0 given here is the id that the get and set switches below must match.
        properties[0] = new PropertyDescriptor("md5", visibility, propertyAnnotations, type, 0, accessor);

        EmptyEntry[] entries = {new EmptyEntry(), new EmptyEntry(), new EmptyEntry(), new EmptyEntry(), new EmptyEntry()};

        definition = new ClassDescriptor(
                InfoOptionsLegacy.class,
                classArr,
                properties,
                entries);
    }

    @Override
    public final Object __pika$PropertyGet(Object receiver, int id) {
        // Any id other than 0 is reported through PropertyErrors; the getter returns null if that
        // call returns.
        if (id == 0) {
            return ((InfoOptionsLegacy) receiver).getMd5();
        }
        PropertyErrors.unknownProperty(String.valueOf(id));
        return null;
    }

    @Override
    public final void __pika$PropertySet(Object receiver, int id, Object value) {
        if (id == 0) {
            ((InfoOptionsLegacy) receiver).md5 = (Boolean) value;
            return;
        }
        PropertyErrors.unknownProperty(String.valueOf(id));
    }
}
