/*
 * Carries the outcome of one request, tagged with the identifier passed to the constructor:
 * response XML, header fields, an extra object, or a RepSystemException. Once the exception is
 * set, getXML throws it on every call instead of returning the text.
 */
package com.galrafen.rep.net;

import com.galrafen.rep.exception.RepApplicationException;
import com.galrafen.rep.exception.RepSystemException;

import java.util.Map;

public class XMLRequestEvent {
	
	private Map headerFields;
	private String xml;
	private Object identifier;
	private RepSystemException repSystemException;
	private Object arraylistObject;
	
	
	public XMLRequestEvent(Object identifier){
		this.identifier = identifier;
	}
	
	public Object getIdentifier() {
		return identifier;
	}
	
	public String getXML() throws RepApplicationException, RepSystemException{
		if( repSystemException != null ) throw repSystemException;
		return checkXMLForException(xml); 	
	}
	
	/**
	 * Returns the text unchanged and throws nothing. It is public and non-final, so a subclass may
	 * override it, and getXML passes every result through it.
	 */
	public String checkXMLForException(String xml) throws RepApplicationException, RepSystemException{
		return xml;
	}
	
	public void setRepSystemException(RepSystemException repSystemException) {
		this.repSystemException = repSystemException;
	}

	public void setXML(String xml) {
		this.xml = xml;
	}
	
	public Map getHeaderFields(){
		return headerFields;
	}
	
	public void setHeaderFields(Map headerFields){
		this.headerFields = headerFields;
	}
	
	public Object getArraylistObject() {
			return arraylistObject;
		}
		
	public void setArraylistObject(Object arraylistObject) {
		    this.arraylistObject = arraylistObject;
	}
}
