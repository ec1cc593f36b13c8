/*
 * Identifies a vehicle function by cmdCode alone, since equals and hashCode both ignore cmdId and
 * cmdName. Sets and maps therefore treat two entries with the same code as duplicates.
 */
package com.pelrolia.ev.tbox.bean;

import java.io.Serializable;
import java.util.Objects;

public class VehFuncBean implements Serializable {

    public int cmdId;
    public String cmdCode;
    public String cmdName;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VehFuncBean that = (VehFuncBean) o;
        // A null cmdCode equals nothing but the same instance, which the identity check above
        // already caught.
        return cmdCode == null ? false : cmdCode.equals(that.cmdCode);
    }

    @Override
    public int hashCode() {
        // A null code hashes to 0, which stays consistent with equals.
        return cmdCode != null ? Objects.hash(cmdCode) : 0;
    }
}
