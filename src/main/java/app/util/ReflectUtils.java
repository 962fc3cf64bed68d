/*
 * Reads a field by name, private ones included. It starts at the object's own class and walks up
 * the superclasses until one declares the field. A null object, an empty name, or a name no class
 * below Object declares gives null. Every exception is caught inside, so the declared throws never
 * fires from this code.
 */
package app.util;

import android.text.TextUtils;

import java.lang.reflect.Field;

public class ReflectUtils {
    public static  Object getFieldValue(Object baseObj, String fieldName) throws Exception {
        if (baseObj == null) {
            return null;
        }
        try {
            if (TextUtils.isEmpty(fieldName)) {
                return null;
            }
            Class clazz = baseObj.getClass();
            while (clazz != Object.class) {
                try {
                    Field field = clazz.getDeclaredField(fieldName);
                    field.setAccessible(true);
                    return field.get(baseObj);
                } catch (Exception e) {
                }
                clazz = clazz.getSuperclass(); // 获得父类
            }
        } catch (Exception e) {

        }
        return null;
    }
}
