package com.brivatix.share.log;

/**
 * <p>Description: 对象池必须要理的接口，接口提供了对象使用是否的管理
 * </p>
 */
public interface PooledObjectInf {
    //获取当前对象是否有使用的池
    boolean isUsed();
    //设置当前对象是否被使用了
    void setUsed (boolean flag);
}
