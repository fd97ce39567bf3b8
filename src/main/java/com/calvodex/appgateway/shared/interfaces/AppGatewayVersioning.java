/*
 * Declares how a gateway component reports its version and product name, decides whether a remote
 * version is supported or may connect, and names the header keys that carry these values.
 */
package com.calvodex.appgateway.shared.interfaces;

import java.util.ArrayList;

public interface AppGatewayVersioning {

	String VERSION_HEADER = "agcomponentversion";
	String PRODUCT_VERSION_HEADER = "agimplproductversion";
	String NAME_HEADER = "agcomponentname";
	String PRODUCT_NAME_HEADER = "agimplproductname";

	Boolean isRemoteVersionSupported(Double remoteVersion);
	Double getVersion();
	String productName();
	ArrayList<Double> getSupportedAGVersion();
	boolean canAgConnect(Double remoteVersion);
	double getPSMSupportedVersion();
}
