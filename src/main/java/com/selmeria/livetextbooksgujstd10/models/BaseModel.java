/*
 * Shared Gson helpers: a static Gson instance that is recreated if it is null, a static parser
 * from a JSON string to a given class, and two serializers, one for any object and one for the
 * instance itself.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.Gson;

import java.io.Serializable;

public class BaseModel implements Serializable {

    /**
     * Public and non-final, so any code may replace it or set it to null; each helper recreates it
     * when it is null.
     */
    public static Gson GSON = new Gson();

    /**
     * Returns null for a null or zero-length string and for any parse exception, which is printed
     * and swallowed. The caller must cast the result and null-check it; for example,
     * toModelClass(null, X.class) returns null without calling Gson.
     */
    public static Object toModelClass(String str, Class<?> cls) {
        Object model = null;
        try {
            if (GSON == null) {
                GSON = new Gson();
            }
            if (str != null && str.length() > 0) {
                model = GSON.fromJson(str, cls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Returns null only if Gson throws; Gson itself turns a null argument into the string "null".
     */
    public static String toJson(Object object) {
        String json = null;
        try {
            if (GSON == null) {
                GSON = new Gson();
            }
            json = GSON.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Gson serializes this by its runtime class, so fields declared in the subclass are included.
     */
    public String toJson() {
        String json = null;
        try {
            if (GSON == null) {
                GSON = new Gson();
            }
            json = GSON.toJson(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
