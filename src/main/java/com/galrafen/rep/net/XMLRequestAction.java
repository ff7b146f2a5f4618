/*
 * Observable base for actions that request a resource with parameters.
 */
package com.galrafen.rep.net;

import java.util.Map;
import java.util.Observable;

public abstract class XMLRequestAction extends Observable {
		
	public abstract void perform(String resourceName,Map map,Object identifier);

}
