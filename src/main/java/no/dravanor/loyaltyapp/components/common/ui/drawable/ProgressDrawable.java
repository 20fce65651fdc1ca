package no.dravanor.loyaltyapp.components.common.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Indeterminate spinner for versions before Lollipop: a three-quarter ring of the given color and
 * stroke width in pixels. ProgressBar animates it by stepping the level from 0 to 10000, which
 * turns the ring once around.
 */
public class ProgressDrawable extends Drawable
{
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF arcBounds = new RectF();

	public ProgressDrawable(int color, float strokeWidth)
	{
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	@Override
	public void draw(Canvas canvas)
	{
		float inset = paint.getStrokeWidth() / 2f;
		arcBounds.set(getBounds());
		arcBounds.inset(inset, inset);
		canvas.drawArc(arcBounds, getLevel() * 360f / 10000f, 270f, false, paint);
	}

	@Override
	protected boolean onLevelChange(int level)
	{
		invalidateSelf();
		return true;
	}

	@Override
	public void setAlpha(int alpha)
	{
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter)
	{
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity()
	{
		return PixelFormat.TRANSLUCENT;
	}
}
