/*
 * The three strings an implementer such as SessionInfo must supply.
 */
package pririnex.mobile.apis.entity;

/**
 * What Utils.v needs to check an access key.
 */
public interface Accessable {
	String getAppId();

	String getClientId();

	String getAppKey();
}
