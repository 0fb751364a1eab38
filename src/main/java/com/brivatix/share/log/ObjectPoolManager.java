/*
 * Maps each pool name to one ObjectPool in a static map and creates the pool the first time a name
 * is requested; the name is also the class name the pool instantiates.
 */
package com.brivatix.share.log;

import java.util.HashMap;

/**
 * <p>Description: 按名称管理各个对象池，每个名称对应一个对象池。
 * </p>
 */
public class ObjectPoolManager  {

    //该类主要负责各个对象池中的具体实现
    private static HashMap poolManager = new HashMap();

    //对象实例
    private static ObjectPoolManager instance = null;

    private ObjectPoolManager ( ){
    }
    public static ObjectPoolManager getInstance(){
        if(instance == null){
            instance = new ObjectPoolManager();
        }
        return instance ;
    }


    /**
     * 该方法主要返回一个池，如果该池不存在则创建
     * @param poolName String 对象池的名称
     * @return ObjectPool 对象池
     */
    public synchronized ObjectPool getPool(String poolName){
        //如果存在，则直接返回
        if(poolManager.containsKey(poolName)){

            // Later requests for the same name get this same pool, so its objects and counters are
            // shared by every caller using that name.
            return (ObjectPool)poolManager.get(poolName);
        }
        //如果不存在，则直接进行创建一个新的
        else{
            ObjectPool pool = new ObjectPool(poolName);
            poolManager.put(poolName, pool);
            return pool ;
        }
    }

    /**
     *
     * @param args String[]
     */
    public static void main(String[] args) {

        ObjectPoolManager manager = new ObjectPoolManager() ;
        PooledObjectInf pooledObject = null;
        for(int i= 0 ;i < 10 ;i++){
            // Ten calls on one fresh pool: nine create objects and the tenth reuses the initial
            // one.
            pooledObject = manager.getInstance().getPool("com.brivatix.share.log.OperateLog").getObject();
        }
    }

}
