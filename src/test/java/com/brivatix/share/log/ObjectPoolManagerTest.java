/*
 * Checks that ObjectPoolManager gives back the same pool for the same name, that this pool hands
 * out ten distinct objects and then null, and that an object handed back is the next one given
 * out.
 */
package com.brivatix.share.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.HashSet;

import org.junit.Test;

public class ObjectPoolManagerTest {

    @Test
    public void handsOutPooledObjectsAndTakesThemBack() {
        ObjectPool pool = ObjectPoolManager.getInstance().getPool("com.brivatix.share.log.test");
        assertSame(pool, ObjectPoolManager.getInstance().getPool("com.brivatix.share.log.test"));
        HashSet taken = new HashSet();
        for (int i = 0; i < 10; i++) {
            taken.add(pool.getObject());
        }
        // Ten distinct objects, then null on the eleventh request, show the pool is empty after
        // ten.
        assertEquals(10, taken.size());
        assertNull(pool.getObject());
        PooledObjectInf back = (PooledObjectInf) taken.iterator().next();
        pool.returnObject(back);
        // The returned object is the only one in the pool, so getObject must give out that same
        // object.
        assertSame(back, pool.getObject());
    }
}
