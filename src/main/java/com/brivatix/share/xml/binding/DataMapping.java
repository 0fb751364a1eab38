/*
 * Converts string values into Java objects according to a target class, and translates type names
 * between Java and XML Schema through two lookup tables. getParameter is static and does not touch
 * the singleton. getJavaType and getSchemaType read maps that the private constructor builds once,
 * and that constructor is reached only through getInstance.
 */
package com.brivatix.share.xml.binding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 在这个类里，讲java和schema的数据类型进行转换
 */
@SuppressWarnings("unchecked")
public class DataMapping {
    private static DataMapping instance = null;

    private Map schemaMappings = null;
    private Map javaMappings = null;

    private DataMapping() {
        schemaMappings = getSchemaMappings();
        javaMappings = getJavaMappings();
    }

    public static DataMapping getInstance() {
        // The instance is created lazily on the first call; the second null check inside the lock
        // stops two threads that both saw null from each constructing one.
        if (instance == null) {
            synchronized (DataMapping.class) {
                if (instance == null) {
                    instance = new DataMapping();
                }
            }
        }

        return instance;
    }

    /**
     * 根据参数类型将字符串值转换为对应类型的对象
     */
    public static Object getParameter(String value, Class paramType) {
        Object ob = null;

        // 取出参数类型的名称
        String type = paramType.getName();
        // 用于转换日期类型
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");

        // An empty string yields null for every target type, including primitives; a null value
        // throws NullPointerException here.
        if (value.equals("")) {
            return null;
        }

        // 判断是什么类型的数据
        if (type.equals("java.lang.String")) {
            ob = value;
        } else if (type.equals("int") || type.equals("java.lang.Integer")) {
            // The numeric branches let NumberFormatException from valueOf propagate, so "4.2" with
            // int.class fails rather than being truncated.
            ob = Integer.valueOf(value);
        } else if (type.equals("long") || type.equals("java.lang.Long")) {
            ob = Long.valueOf(value);
        } else if (type.equals("float") || type.equals("java.lang.Float")) {
            ob = Float.valueOf(value);
        } else if (type.equals("double") || type.equals("java.lang.Double")) {
            ob = Double.valueOf(value);
        } else if (type.equals("boolean") || type.equals("java.lang.Boolean")) {
            // Boolean.valueOf gives true only for "true" in any letter case; "yes" or "1" become
            // false.
            ob = Boolean.valueOf(value);
        } else if (type.equals("java.util.Date")) {
            try {
                // A value that does not match yyyy-MM-dd HH:mm:ss leaves ob null, because the
                // ParseException is caught; types not listed above also return null.
                ob = dateFormat.parse(value);
            } catch (ParseException e) {
            }
        }

        return ob;
    }

    /**
     * 提供schema类型和java类型的相互转换
     */
    public String getJavaType(String schemaType) {
        // Returns null for an unmapped schema name; both "integer" and "int" map to "int".
        return (String) javaMappings.get(schemaType);
    }

    public String getSchemaType(String javaType) {
        // The reverse table has no "integer" entry, so getSchemaType("int") yields "int", never
        // "integer"; "String" is capitalised while the primitive names are not.
        return (String) schemaMappings.get(javaType);
    }

    /**
     * 必须在这里指定schema类型和java类型的对应关系
     */
    private Map getSchemaMappings() {
        Map map = new HashMap();

        map.put("String", "string");
        map.put("boolean", "boolean");
        map.put("float", "float");
        map.put("double", "double");
        map.put("long", "long");
        map.put("int", "int");
        map.put("short", "short");
        map.put("byte", "byte");

        return map;
    }

    private Map getJavaMappings() {
        Map map = new HashMap();

        map.put("string", "String");
        map.put("boolean", "boolean");
        map.put("float", "float");
        map.put("double", "double");
        map.put("integer", "int");
        map.put("long", "long");
        map.put("int", "int");
        map.put("short", "short");
        map.put("byte", "byte");

        return map;
    }
}
