package com.brivatix.xml.db.marshaller;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.dom4j.Document;

/**
 * 功能描述：<br>　
 * 定义DataSetMarshaller为将数据库数据集进行转例成接口。<br>　
 * 实现接口的对象能将ResultSet转例为内存的、可操作的XML数据结构。<br>
 * 注意事项：<br>　
 * 该接口并不对过程进行描述，可以将一行记录转例位一个节点的XML，也可以转例成为表示字段值的属性<br>　
 * 
 */
public interface DataSetMarshaller {
    
    /**
     * 将记录集转例成为XML文档对象
     * @param rs ResultSet
     * @return Document
     * @throws SQLException 读取元数据或记录时出错
     */
    public Document marshall(ResultSet rs) throws SQLException;

}
