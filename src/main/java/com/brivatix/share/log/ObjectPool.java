/*
 * Keeps a set of instances of the class named by the constructor argument, created by reflection
 * and each marked used or free through PooledObjectInf. Construction creates one object. getObject
 * then creates a new object on each call until ten exist, and only after that hands out existing
 * objects whose flag returnObject has cleared. When none is free, it waits 500 ms once and
 * rescans, returning null if nothing is free yet.
 */
package com.brivatix.share.log;

import com.brivatix.share.pubutil.SysLog;

import java.util.HashSet;
import java.util.Iterator;

/**
 * <p>Description: 实现一个对象池的功能，为公共操作做的一个简单的实现</p>
 */
public class ObjectPool {
    //定义对象池的最小对象个数
    private final int initCount = 1;
    //定义对象池的最大对象的个数
    private final int maxCount = 10;
    //定义如果对象个数达到了最大值，在进行对象获取的时候等待的时间
    private final long nTimeWait = 500;
    //定义承载对象的结构：HashSet
    private HashSet pool = new HashSet() ;
    //定义对象池的当前对象的个数
    private int currentCount = 0 ;
    //对象池的实例
    private static ObjectPool instance ;
    //定义优化池的名称，主要是标识那个对象的优化池的
    private String poolName ;
    /**
     *
     * @param sClassPath String 在对象池中所要管理的类的路径
     */
    public ObjectPool(String sClassPath){
        SysLog.log("Initilize a new pool:" + sClassPath);
        poolName = sClassPath ;
        initPool();
    }

    public String getPoolName ()
    {
        return poolName;
    }

    /**
     * 此方法主要对对象池中的对象的个数进行的进行判断，如果对象池中的对象的个数为零到初始值
     * 的时候，调用createNew()方法去实例化对象。
     *
     *
     */
    private void initPool(){
        //如果当前池中对象个数小于初始个数，则补充
        while (currentCount < initCount) {
            createNew();
        }

    }

    /**
     * Example: after construction the count is 1, so the next nine calls create objects 2 through
     * 10; the tenth call finds the count at 10 and returns the still-unused first object.
     */
    public synchronized PooledObjectInf getObject(){
        PooledObjectInf result = null;
        //如果当前池中的对象个数小于最大值的时候则直接生成新的对象
        if(currentCount < maxCount){
            result = createNew();
            result.setUsed(true);

            return result ;
        }
        //如果池中的对象已经达到最大值，则等待nTimeWait值，然后在获取对象
        else {
            //获取一个空闲的对象
            result = getFreeObject(nTimeWait);

            if (result == null) {
                System.err.println(
                        "The object in the pool has arrive the max,wait a time to do again or increate the max count of the ObjectPool!");
            }
            else{
                result.setUsed(true);
            }
        }
        return result;

    }
    //直接释放一个对象
    public void returnObject(PooledObjectInf pooledObject){
        // Not synchronized, so another thread can free an object while getObject holds the monitor
        // during its wait.
        pooledObject.setUsed(false);
    }

    /**
     * 当池中没有空闲对象的时候则等待一定的时间后再重试一次
     * @param timeWait long 等待的时间（毫秒）
     * @return PooledObjectInf
     */
    private PooledObjectInf getFreeObject(long timeWait){
    	SysLog.log("get a free the object:"+poolName);
        //直接进行遍历目前的对象
        PooledObjectInf result = null;
        PooledObjectInf temp = null ;
        for(Iterator iterator = pool.iterator() ;iterator.hasNext() ;){
            temp = (PooledObjectInf)iterator.next();
            if(!temp.isUsed()){
                temp.setUsed(true);
                return temp ;
            }

        }
        //如果没有最新则则直接休眠timeWait（毫秒）然后在进行重试
        if(timeWait > 0){
            try {
                Thread.sleep(timeWait);
            }
            catch ( Exception ex ) {
            }
            // Passing 0 makes the retry a single scan with no further sleep.
            result = getFreeObject(0);
        }


        return result;
    }

    /**
     * @param args String[]
     */
    public static void main ( String[] args ){

        ObjectPool pool = new ObjectPool("");
    }

    /**
     * 如果对象池中的对象没有达到最大值，则实例化一个新的对象
     * 为了处理方便，本方法最省刑通过反射机制进行创建
     *
     * @return PooledObjectInf
     */
    private PooledObjectInf createNew(){
    	 SysLog.log("Create a new object for the pool:"+poolName);

    	PooledObjectInf result = null ;
        try
        {
             // The pool name must be a fully qualified class name with an accessible no-argument
             // constructor whose instances implement PooledObjectInf.
             Class poolClass = Class.forName(poolName); 
             result=(PooledObjectInf)poolClass.newInstance();
        }
        catch ( Exception ex )
        {
        	SysLog.logex(ex);
        }
        // getObject compares currentCount, not pool.size(), against maxCount.
        currentCount ++ ;
        pool.add(result);
        return result ;
    }
}
