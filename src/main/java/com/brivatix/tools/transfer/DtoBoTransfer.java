package com.brivatix.tools.transfer;

import org.apache.commons.beanutils.BeanUtils;

/**
 * 该类提供DTO,PO之间的信息转换
 */
public class DtoBoTransfer {

    /**
     * 把业务对象中的property的值赋给dto的property
     *
     * @param dto
     * @param businessObject
     * @throws Exception
     */
    public static void transferBusiness2DTO(Object dto, Object businessObject)
                throws Exception {
        BeanUtils.copyProperties(dto, businessObject);
    }

    /**
     * 把dto中的property的值赋给业务对象property
     *
     * @param bo
     * @param dto
     * @throws Exception
     */
    public static void transferDTO2Business(Object bo, Object dto)
    throws Exception {
         BeanUtils.copyProperties(bo, dto);
    }
}
