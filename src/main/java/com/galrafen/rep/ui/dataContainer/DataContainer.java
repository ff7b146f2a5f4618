/*
 * Contract for UI components that fill themselves from a URL connection.
 */
package com.galrafen.rep.ui.dataContainer;

import java.net.URLConnection;

public interface DataContainer {

	public void loadData(URLConnection conn);
}
