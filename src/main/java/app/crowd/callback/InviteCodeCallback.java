/*
 * Receives invite code data, alongside the members inherited from ErrorView.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.InviteCodeData;

public interface InviteCodeCallback extends ErrorView {

	void onInviteCode(InviteCodeData data);
}
