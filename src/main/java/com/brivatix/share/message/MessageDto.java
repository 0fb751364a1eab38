/*
 * Holds a single text value; the property and JMS header setters mirror javax.jms.Message method
 * names but have empty bodies, so their arguments are discarded.
 */
package com.brivatix.share.message;

public class MessageDto {

	/**
	 * The only state; getText returns whatever setText last stored, null until then.
	 */
	private String text;

	public void setBooleanProperty(String properName, boolean arg){};
	public void setByteProperty(String properName, byte arg){};
	public void setDoubleProperty(String properName, double arg){};
	public void setFloatProperty(String properName, float arg){};
	public void setIntProperty(String properName, int arg){};
	public void setJMSCorrelationID() {    };
	public void setJMSCorrelationIDAsBytes(){    };
	public void setJMSDeliveryMode(){    };
	public void setJMSDestination(){    };
	public void setJMSExpiration(){    };
	public void setJMSMessageID(){    };
	public void setJMSPriority(){    };
	public void setJMSRedelivered(){    };
	public void setJMSReplyTo(){    };
	public void setJMSTimestamp(){    };
	public void setJMSType(){    };
	public void setLongProperty(String properName, long arg){};
	public void setObjectProperty(String properName, Object arg){};
	public void setShortProperty(String properName, short arg){};
	public void setStringProperty(String properName, String arg){};

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
