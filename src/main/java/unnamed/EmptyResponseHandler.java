/*
 * Response handler that marks the account as not authenticated on success and does nothing on
 * failure.
 */
package unnamed;

import com.telravik.tool.network.response.IResponse;

public class EmptyResponseHandler implements IResponse<Object> {

	@Override
	public void onSuccess(Object o) {
		AccountState.setAuthenticated(false);
	}

	@Override
	public void onFailure(String errCode, String errMsg) {
	}
}
