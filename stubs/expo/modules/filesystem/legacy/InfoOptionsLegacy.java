/*
 * Stand-in for the file-system module's legacy info-options record: one Boolean option, md5.
 */
package expo.modules.filesystem.legacy;

import expo.modules.kotlin.records.Field;

public class InfoOptionsLegacy {
    @Field
    public Boolean md5;

    public Boolean getMd5() {
        return md5;
    }
}
