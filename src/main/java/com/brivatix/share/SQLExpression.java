package com.brivatix.share;

/**
 * 
 * 用于进行动态查询
 *
 */
public class SQLExpression
{

	/**
	 * 构造函数
	 */
	public SQLExpression()
	{
		super();
	}

	private String m_whereAndClause=""; //AND 语句
	private String m_whereOrClause="";  //OR 语句
	private String m_orderClause="";

	private String m_alias="";

	/**
	 * @param	clause	查询子句
	*/
	public void pushWhereClause(String clause)
	{
		if (clause==null) {
			return;
		}
		// The first clause is stored even if it is blank. Later ones are appended with " and "
		// only when they are longer than two trimmed characters.
		if(m_whereAndClause.trim().length()==0) {
			m_whereAndClause=clause;
		}
		else if(clause.trim().length()>2){
			m_whereAndClause+=" and "+clause;
		}
	}//end method pushWhereClause

	/**
	 * @param	clause	查询子句
	*/
	public void andWhereClause(String clause)
	{
		this.pushWhereClause(clause);
	}

	/**
	 * @param	key		查询字段
	 * @param	value	查询字段键值
	 * @param	compareOperator	比较符
	*/
	public void andWhereClause(String key,String value,String compareOperator)
	{
		// Does nothing when key or value is null or empty. compareOperator is inserted as given.
		if((key!=null&&!key.equals(""))&&(value!=null&&!value.equals(""))){
			String clause=key+" "+compareOperator+" "+value;
			andWhereClause(clause);
		}
	}
	
	/**
	 * orWhereClause.
	 * @param	clause	查询子句
	*/
	public void orWhereClause(String clause)
	{
		m_whereOrClause = pushWhereClause(clause, m_whereOrClause, "or");
	}

	/**
	 *
	 * @return 返回查询字句
	*/
	public String getWhereClause()
	{
		String clause="";
		// A stack counts only when its trimmed text is longer than two characters. AND terms come
		// first, then OR terms after a bare " or " with no parentheses, so SQL reads "a and b or
		// c" as "(a and b) or c".
		if(m_whereAndClause.trim().length()>2){
			clause=" where "+m_whereAndClause;
			if(m_whereOrClause.trim().length()>2)
				clause+=" or "+m_whereOrClause;
		}
		else if(m_whereOrClause.trim().length()>2){
			clause=" where "+ m_whereOrClause;
		}
		return clause;
	}

	/**
	 * 清空 AND 语句
	 */
	public void clear()
	{
		// Only the AND stack is reset, and OR clauses and the alias remain.
		m_whereAndClause = "" ;
	}
	
	
	/**
	 * 设置别名
	 * @param alias 别名
	 */
	public void setAlias(String alias){
		this.m_alias=alias;
	}
	
	
	/**
	 * 拼装查询语句
	 * @param	clause	子查询语句
	 * @param	whereStack
	 * @param	selector	连接符（OR,AND）
	 * @return String 
	 */
	private String pushWhereClause(String clause, String whereStack, String selector)
	{
		if (clause == null)
		{
			return whereStack;
		}
		if (whereStack.trim().length() == 0)
		{
			whereStack = clause;
		}
		else if (clause.trim().length()>2)
		{
			whereStack+=" "+ selector + " " + clause;
		}
		return whereStack;
	}//end method pushWhereClause


}
