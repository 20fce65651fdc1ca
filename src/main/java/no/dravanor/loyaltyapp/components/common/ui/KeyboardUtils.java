/*
 * Hides the soft keyboard for the window that a given view is attached to, and reports whether the
 * hide request could be sent.
 */
package no.dravanor.loyaltyapp.components.common.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils
{
	public static boolean hideKeyboard(View view)
	{
		try
		{
			InputMethodManager inputManager = (InputMethodManager)
					view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

			// Without the input method service there is nothing to ask, so the method reports
			// failure.
			if (inputManager == null)
				return false;

            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // True means the request was sent, not that a keyboard was actually showing.
            return true;
		}
		catch (Exception e)
		{
			// Any exception raised while reaching the service or sending the request becomes false
			// instead of propagating.
			return false;
		}
	}
}
