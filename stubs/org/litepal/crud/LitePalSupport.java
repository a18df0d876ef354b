/* Stand-in for LitePal's LitePalSupport: base of the mapped models, with save, update(id), delete and setToDefault (written from its callers in this app). */
package org.litepal.crud;

import java.util.HashSet;
import java.util.Set;

public class LitePalSupport {
    /** Row id once saved or loaded; 0 for a new object (and after Java deserialization). */
    transient long baseObjId;
    /** Fields that the next update writes with their type's default value. */
    transient Set<String> toDefault = new HashSet<>();

    /** Inserts a new object, or rewrites every column of a saved one; links the saved children of its lists. */
    public boolean save() {
        return Orm.save(this);
    }

    /** Writes the fields that differ from their type's default, plus those named by setToDefault, to row id. */
    public int update(long id) {
        return Orm.update(this, id);
    }

    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = Orm.delete(getClass(), "id = ?", String.valueOf(baseObjId));
        baseObjId = 0;
        return rows;
    }

    public void setToDefault(String fieldName) {
        toDefault.add(fieldName);
    }
}
