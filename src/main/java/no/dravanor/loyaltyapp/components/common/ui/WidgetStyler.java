/*
 * Applies the primary colour and custom fonts to stock Android widgets. Static helpers tint dialog
 * title dividers, the day, month and year number pickers of a date picker, and indeterminate
 * progress bars. On Lollipop and later they use tint lists; before that they use a custom
 * ProgressDrawable. Number picker dividers are set by reflection on every version. Instance
 * methods use the stored Context to load a font from assets, taking the path from a string
 * resource or a style's fontPath attribute, and wrap text in a Calligraphy typeface span.
 */
package no.dravanor.loyaltyapp.components.common.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.ProgressBar;

import java.lang.reflect.Field;

import no.dravanor.loyaltyapp.components.common.ui.drawable.ProgressDrawable;
import uk.co.chrisjenx.calligraphy.CalligraphyUtils;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class WidgetStyler
{
	private Context context;

	public WidgetStyler(Context context)
	{
		this.context = context;
	}

	/**
	 * On Lollipop and later this borrows the tinted indeterminate drawable of a throwaway
	 * ProgressBar. Earlier versions build a ProgressDrawable in the primary colour, with a second
	 * argument of 4 dp in pixels; for example, a density of 2.0 gives 8.0.
	 */
	private static Drawable createProgressDrawable(Context context)
	{
		Resources resources = context.getResources();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			ProgressBar progressBar = new ProgressBar(context);
			progressBar.setIndeterminateTintList(resources.getColorStateList(R.color.primary));
			return progressBar.getIndeterminateDrawable();
		}

		float density = resources.getDisplayMetrics().density;
		return new ProgressDrawable(resources.getColor(R.color.primary), density * 4.0f);
	}

	private CharSequence applyTypeface(String string, String path)
	{
		// A null or empty path returns the text unchanged; only a non-empty path loads the
		// typeface from assets and wraps the text in a span.
		if (path != null)
		{
			if (path.isEmpty())
				return string;

			return CalligraphyUtils.applyTypefaceSpan(string, TypefaceUtils.load(context.getAssets(), path));
		}

		return string;
	}

	private String readFontPath(int styleRes)
	{
		// Reads fontPath from the given style resource; the result is null when the style does not
		// set it.
		TypedArray typedArray = context.obtainStyledAttributes(styleRes, new int[]{R.attr.fontPath});
		String path = typedArray.getString(0);
		// The TypedArray is recycled only after the string has been read out of it.
		typedArray.recycle();

		return path;
	}

	/**
	 * Colours the title divider first, then finds the framework's day, month and year pickers by
	 * system id in the dialog's view tree and tints each one found. Pickers missing from the
	 * layout are skipped.
	 */
	public static void tintDatePicker(DatePickerDialog dialog)
	{
		tintDialogDivider(dialog);

		Resources dialogResources = dialog.getContext().getResources();
		View dateView = dialog.getWindow().getDecorView();

		String[] pickerNames = new String[]{"day", "month", "year"};

		for (String name : pickerNames)
		{
			// Ids are resolved against the android package in system resources, so they match the
			// framework's own date picker layout.
			int pickerId = Resources.getSystem().getIdentifier(name, "id", "android");
			NumberPicker picker = (NumberPicker)dateView.findViewById(pickerId);

			if (picker != null)
				tintNumberPicker(picker);
		}
	}

	/**
	 * Any failure, such as the divider view being absent and findViewById returning null, is
	 * printed and ignored.
	 */
	public static void tintDialogDivider(Dialog dialog)
	{
		try
		{
			Resources resources = dialog.getContext().getResources();
			int color = resources.getColor(R.color.primary);
			int line = resources.getIdentifier("titleDivider", "id", "android");
			View view = dialog.getWindow().getDecorView().findViewById(line);
			view.setBackgroundColor(color);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the picker's selection divider with a flat drawable in the primary colour.
	 */
	public static void tintNumberPicker(NumberPicker picker)
	{
		Resources resources = picker.getContext().getResources();
		ColorDrawable drawable = new ColorDrawable(resources.getColor(R.color.primary));
		setDividerDrawable(picker, drawable);
	}

	/**
	 * Sets NumberPicker's private mSelectionDivider field by reflection. It stops at the first
	 * field with that name and does nothing if no such field exists. Failures while setting the
	 * field are printed, not thrown.
	 */
	private static void setDividerDrawable(NumberPicker picker, Drawable drawable)
	{
		Field[] fields = NumberPicker.class.getDeclaredFields();

		for (Field field : fields)
		{
			if (field.getName().equals("mSelectionDivider"))
			{
				field.setAccessible(true);

				try
				{
					field.set(picker, drawable);
				}
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				catch (Resources.NotFoundException e)
				{
					e.printStackTrace();
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}

				return;
			}
		}
	}

	/**
	 * Lollipop and later tint the existing indeterminate drawable; older versions replace it with
	 * the drawable from createProgressDrawable.
	 */
	public static void tintProgressBar(ProgressBar progressBar, Context context)
	{
		Resources resources = context.getResources();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			progressBar.setIndeterminateTintList(resources.getColorStateList(R.color.primary));
			return;
		}

		progressBar.setIndeterminateDrawable(createProgressDrawable(context));
	}

	public CharSequence applyFont(String string)
	{
		// Uses the app-wide font path from the font_path string; an empty value leaves the text
		// unstyled.
		return applyTypeface(string, context.getString(R.string.font_path));
	}

	/**
	 * The id is passed to readFontPath as a style resource, so it must name a style that sets
	 * fontPath.
	 */
	public CharSequence applyFontFromAttr(String string, int attrRes)
	{
		return applyTypeface(string, readFontPath(attrRes));
	}
}
