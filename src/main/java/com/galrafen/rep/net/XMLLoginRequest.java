/*
 * Contract for one login call that returns a string or throws RepSystemException.
 */
package com.galrafen.rep.net;

import com.galrafen.rep.exception.RepSystemException;

public interface XMLLoginRequest {

	public String login(String resourceName , String postParamsString , String sessionID) throws RepSystemException;
	
}
