/*
 * Holds shared status, cycle, method and unit codes as boxed Integer and Short constants, grouped
 * by area: tables, reports, base info, orders, units, change tracing, system logs, appeals and
 * file statistics. Several groups define a DEFAULT whose value equals one of their named entries,
 * and some numbers repeat under different names, so a value alone does not always identify its
 * name. Each boxed constant is its own object created with new, so compare them with equals; ==
 * between two constants of equal value is false.
 */
package com.brivatix.share;

public final class ConstantDEF
{
	/*
	 * 表格相关常数
	 */
	/* 表取数周期*/
	public static final int REPORT_EVALE_YEAR = 3;	//评估半年还是1年的汇编年鉴
	public static final Integer TABLE_CYCLE_DEFAULT=new Integer(1);
	public static final Integer TABLE_CYCLE_DAY=new Integer(0);
	public static final Integer TABLE_CYCLE_MONTH=new Integer(1);
	public static final Integer TABLE_CYCLE_YEAR=new Integer(2);
	/**
	 * Same 0 as TABLE_CYCLE_DAY, so by value a realtime cycle and a daily cycle cannot be told
	 * apart.
	 */
	public static final Integer TABLE_CYCLE_REALTIME=new Integer(0);
	/* 表数据取数方式*/		
	public static final Integer TABLE_INPUT_METHOD_DEFAULT=new Integer(1);
	public static final Integer TABLE_INPUT_METHOD_UPDATE=new Integer(0);
	/**
	 * Insert is 1, the same value as TABLE_INPUT_METHOD_DEFAULT above, so the default table input
	 * method is insert.
	 */
	public static final Integer TABLE_INPUT_METHOD_INSERT=new Integer(1);
	/*
	 * 报表相关常数
	 */
	/*  报表类型*/
	public static final Integer REPORT_CYCLE_DEFAULT=new Integer(1);  
	/**
	 * Report cycles reuse the table cycle numbers: day 0, month 1, year 2, with month as the
	 * default.
	 */
	public static final Integer REPORT_CYCLE_DAY=new Integer(0);  
	public static final Integer REPORT_CYCLE_MONTH=new Integer(1);
	public static final Integer REPORT_CYCLE_YEAR=new Integer(2);		  
	public static final Short REPORT_FLAG_DEFAULT = new Short((short)1);
	public static final Short REPORT_FLAG_EVAL	= new Short((short)0); /*评估报告*/
	/**
	 * Same 1 as REPORT_FLAG_DEFAULT, so the default report flag is the trace flag, while
	 * evaluation reports use 0.
	 */
	public static final Short REPORT_FLAGS_TRACE = new Short((short)1);
	/*报表状态常量*/
	public static final Short REPORT_STATUS_DEFAULT = new Short((short)0);		/*保存*/
	public static final Short REPORT_STATUS_COMPLETE = new Short((short)1);   /*完成状态,初评*/
	public static final Short REPORT_STATUS_PART	= new Short((short)2);	  /*部分完成,半年*/
	/*
	 * 本体信息相关常数
	 */
	/*基本信息数据状态*/
	public static final Integer DATA_STATUS_DEFAULT = new Integer(0);			//待提交
	/**
	 * Same 0 as DATA_STATUS_DEFAULT, so a record with no data and one awaiting submission carry
	 * the same code.
	 */
	public static final Integer DATA_STATUS_NODATA = new Integer(0);
	public static final Integer DATA_STATUS_HASDATA = new Integer(1);			//已提交数据
	public static final Integer DATA_STATUS_NODATARESPONSE = new Integer(2);	//无需提交
	/* 基本信息采集状态*/
	public static final Integer DATA_COLLECTION_STAT_DEFAULT = new Integer(0);	//待采集
	public static final Integer DATA_COLLECTION_STAT_INPROCESS = new Integer(1);//采集中
	public static final Integer DATA_COLLECTION_STAT_FINISH = new Integer(2);	//采集完成
	/* 录入方式*/
	public static final Integer DATA_INPUT_METHOD_UPDATE = new Integer(0);		//修改录入
	public static final Integer DATA_INPUT_METHOD_INSERT = new Integer(1);		//直接录入
	public static final Integer DATA_INPUT_METHOD_DELETE = new Integer(2);		//删除

	/*
	 * 合作信息相关常数
	 */
	//	订单状态
	public static final Short ORDER_STATUS_DEFAULT = new Short((short) 0);		/* 初始值*/
	public static final Short ORDER_STATUS_ACCEPT = new Short((short) 1);
	public static final Short ORDER_STATUS_REJECT = new Short((short) 2);
	public static final Short ORDER_STATUS_RESPONSE = new Short((short) 3);
	public static final Short ORDER_STATUS_FINISH = new Short((short) 4);
	public static final Short ORDER_STATUS_DELAY = new Short((short) 5);		/*本系统专用*/
	
	public static final Short TEMPBASEINFO_CHECKSTATUS_DEFAULT= new Short((short)0); //初始状态
	public static final Short TEMPBASEINFO_CHECKSTATUS_PASSED= new Short((short)1); //通过

	/*	计量单位  */	
	public final static Short INFO_CALUNIT_DEFAULT = new Short((short)1);	//默认－字节
	public final static Short INFO_CALUNIT_BYTE = new Short((short)1);		//字节
	public final static Short INFO_CALUNIT_FIELD = new Short((short)2);	//字段
	public final static Short INFO_CALUNIT_TABLE = new Short((short)3);	//表
	public final static Short INFO_CALUNIT_REPORT = new Short((short)4);	//报表
	
	/* 计价单位 */
	public final static Short INFO_PRICEUNIT_DEFAULT = new Short((short)1);		//默认－个
	/**
	 * Codes rise by one each time the multiplier grows tenfold, so code n means 10 to the power
	 * n-1: TEN is 2, TENTHOUSAND is 5 and MILLION is 7.
	 */
	public final static Short INFO_PRICEUNIT_ONE = new Short((short)1);			//个
	public final static Short INFO_PRICEUNIT_TEN = new Short((short)2);			//十
	public final static Short INFO_PRICEUNIT_HUNDRED = new Short((short)3);		//百
	public final static Short INFO_PRICEUNIT_THOUSAND = new Short((short)4);	//千
	public final static Short INFO_PRICEUNIT_TENTHOUSAND = new Short((short)5);	//万
	public final static Short INFO_PRICEUNIT_HUNDREDTHOUSAND = new Short((short)6);			//十万
	public final static Short INFO_PRICEUNIT_MILLION = new Short((short)7);		//百万
	
	/*
	 * 时间溯源相关常数
	 */
	/* 变更表类型*/
    public static final Short RESOURCETYPE_DEFAULT = new Short((short)1); //默认－表普单
    public static final Short RESOURCETYPE_TABLE = new Short((short)1);  //变更表类型-表普单
    public static final Short RESOURCETYPE_REPORT = new Short((short)2);  //变更表类型-报表


	/*
	 * 系统管理相关配置
	 */
	/* 用户/部门*/
	public static final Integer USER = new Integer(1);					//用户操作日志
	public static final Integer DEPARTMENT = new Integer(2);			//用户所在部门操作日志
	/* 用户操作日志中对应的操作*/
	public final static Short OPERATE_METHOD_UPDATE = new Short((short)0); 	//修改
	public final static Short OPERATE_METHOD_INSERT = new Short((short)1);	//录入
	public final static Short OPERATE_METHOD_QUERY = new Short((short)2);	//查询
	public final static Short OPERATE_METHOD_DOWNLOAD = new Short((short)3);//下载
	public final static Short OPERATE_METHOD_VIEW = new Short((short)4);	//浏览
	public final static Short OPERATE_METHOD_ORDER= new Short((short)5);	//订购
	public final static Short OPERATE_METHOD_DELETE= new Short((short)6);	//删除
	/* 操作是否成功*/
	public final static Short OPERATE_RESULT_SUCCESS = new Short((short)1);		//操作成功
	/**
	 * Failure is 0 and success is 1, the same pattern the FILE_UPLOAD and FILE_VALIDATE codes use
	 * below.
	 */
	public final static Short OPERATE_RESULT_FAIL = new Short((short)0);		//操作失败
	
	/*异议处理*/
	//	本系统用
	public final static Integer APPEAL_PROCESS_STATUS_DEFAULT = new Integer(0);	//初始值
	/**
	 * Same 0 as the default, so a new appeal starts in the not-yet-reported-to-the-centre state.
	 */
	public final static Integer APPEAL_PROCESS_STATUS_ORIGIN = new Integer(0);	//未通知中心
	public final static Integer APPEAL_PROCESS_STATUS_PROCESSING = new Integer(1);	//处理中
	public final static Integer APPEAL_PROCESS_STATUS_WAITING = new Integer(2);		//等待下级单位处理
	public final static Integer APPEAL_PROCESS_STATUS_REFUSE = new Integer(3);		//无需修改
	public final static Integer APPEAL_PROCESS_STATUS_FINISH = new Integer(4);		//已处理	

	
	
	/*
	 * 统计中用到的状态
	 */
	public static final Integer FILE_UPLOAD_SUCCESS = new Integer(1);//上传成功
	public static final Integer FILE_UPLOAD_FAILURE = new Integer(0);//上传失败
	public static final Integer FILE_VALIDATE_SUCCESS = new Integer(1);//验证成功
	public static final Integer FILE_VALIDATE_FAILURE = new Integer(0);//验证失败
	/**
	 * Import state moves through 0, 1 and 2 (none, in progress, finished), matching the three
	 * DATA_COLLECTION_STAT steps.
	 */
	public static final Integer FILE_IMPORT_NONE = new Integer(0);	//xml没有别导入过
	public static final Integer FILE_IMPORT_INPROCESS = new Integer(1);//导入未结束
	public static final Integer FILE_IMPORT_FINISH = new Integer(2); //导入结束
	public static final Integer DIRECTION_IN = new Integer(1);//送入科研单位
	public static final Integer DIRECTION_OUT = new Integer(0);//送出科研单位
	public static final Integer DAO_LOGGER_STATUS_ACTIVE = new Integer(1);//有效
	public static final Integer DAO_LOGGER_STATUS_INACTIVE = new Integer(0);//无效


}
