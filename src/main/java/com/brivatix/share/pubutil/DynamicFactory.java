/*
 * Creates an object from a fully qualified class name through its public no-argument constructor.
 * A missing class, missing constructor or failing constructor is logged and yields null.
 */
package com.brivatix.share.pubutil;

import java.lang.reflect.Constructor;

import org.apache.log4j.Logger;

public class DynamicFactory {

    private static final Logger logger = Logger.getLogger(DynamicFactory.class);

    public DynamicFactory() {
    }


    public static void main(String[] args) {
        new DynamicFactory();
    }


    public static Object createObject(String className)  {

        try {
            Class cls = Class.forName(className);
            // A null parameter array is treated as an empty one, so only a public constructor
            // taking no arguments is matched.
            Constructor constructor = cls.getConstructor(null);
            return constructor.newInstance(null);
        } catch (ClassNotFoundException ex) {
            logger.error("创建类失败！没有发现类定义！：" + className);
        } catch (NoSuchMethodException ex) {
            logger.error("类没有缺省的构造方法！");
        } catch (Exception ex) {
            logger.error("动态创建对象出错!" + className, ex);
        }
        return null;

    }

}
