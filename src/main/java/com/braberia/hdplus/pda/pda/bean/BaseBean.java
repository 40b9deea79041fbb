/*
 * Gives beans a string form built by GsonUtil.toJsonString, plus two copy methods: a shallow clone
 * and a deep copy made through Java serialization.
 */
package com.braberia.hdplus.pda.pda.bean;

import android.util.Log;

import com.braberia.hdplus.pda.common.util.GsonUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class BaseBean implements Serializable, Cloneable {
    /**
     * 重写toString
     */
    @Override
    public String toString() {
        Log.e("yk","basebean tostring"+this.getClass().getName());
        return GsonUtil.toJsonString(this);
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Round-trips this object through an in-memory byte array, so the copy shares no serialized
     * fields with the original; every reachable field must be Serializable or writeObject throws
     * NotSerializableException.
     */
    public Object deepClone() throws IOException, ClassNotFoundException {
        // 将对象写到流里
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream oo = new ObjectOutputStream(bo);
        oo.writeObject(this);
        // 从流里读出来
        ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi = new ObjectInputStream(bi);
        return oi.readObject();
    }
}
