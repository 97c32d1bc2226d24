/*
 * Declares one method that supplies an Apache HttpEntity.
 */
package jalvaDex.stackEfficient.http;

import org.apache.http.HttpEntity;

public interface EntityProvider{

	public HttpEntity getEntity();
}
