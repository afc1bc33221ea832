/*
 * Wraps a single Object value set by one of three constructors: a given object, a new WeakHashMap,
 * or a fresh copy of the first length bytes of an array.
 */
package app.util;

import h4.j7;
import h4.jm0;
import h4.kw1;
import h4.ox1;
import h4.qv1;

import java.util.WeakHashMap;

public class ValueHolder implements p3.b_2, qv1, i3.a_2, j7 {

    public Object value;

    public ValueHolder(Object obj){
        this.value = obj;
    }

    public ValueHolder(){
        this.value = new WeakHashMap<>();
    }

    @Override
    public kw1 zza() {
        return ox1.a(null);
    }

    @Override
    public void zza(Object obj) {
        jm0 traceKey = (jm0) obj;
    }

    /**
     * Later changes to data are not seen, and a length larger than data.length throws
     * ArrayIndexOutOfBoundsException.
     */
    public ValueHolder(byte[] data,int length){
        this.value = new byte[length];
        System.arraycopy(data, 0, (byte[])value, 0, length);
    }
}
