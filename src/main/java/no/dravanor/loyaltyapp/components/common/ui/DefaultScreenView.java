package no.dravanor.loyaltyapp.components.common.ui;

import android.util.Log;

/**
 * Screen view without resources: logs each error at the given android.util.Log priority (3 is
 * Log.DEBUG) and shows the error's own message.
 */
public class DefaultScreenView implements ScreenView
{
	private final int logPriority;

	public DefaultScreenView(int logPriority)
	{
		this.logPriority = logPriority;
	}

	@Override
	public String toMessage(Throwable throwable)
	{
		Log.println(logPriority, "ScreenView", Log.getStackTraceString(throwable));
		return throwable.getLocalizedMessage();
	}
}
