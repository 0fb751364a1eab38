/*
 * Implements IDNGenerator by delegating to GetTabID.getTabID, passing an empty table name when
 * none is given.
 */
package com.brivatix.share.pubutil;

public class ReportIDGenerator implements IDNGenerator /* 表示业务表中生成的id */{

    /**
     * 通过调用GetTabID.getTabID()生成唯一ID编号
     * @return String, 生成的ID编号
     */
    public String generateDN() {
        return GetTabID.getTabID("");
    }

    public String generateDN(String tabName) {
        return GetTabID.getTabID(tabName);

    }

}
