/*
 * Rasterizes text into ARGB pixel arrays for callers that work in integer codes. create builds a
 * matching pair of paints: a fill paint and a stroke paint with the same size, hinting and
 * typeface. getTextArea measures the box the text needs with the stroke paint, and getTextBitmap
 * draws the stroke and then the fill into a bitmap of a given size and copies out its pixels.
 * Custom typefaces load from the asset directory stored by init, so init has to run before create
 * is given any name other than regular, bold or italic.
 */
package com.brilabex.sdk.low;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.brilabex.sdk.context.BrilabexContext;

public class LowFonts
{
	private static final String TAG = LowFonts.class.getCanonicalName();
	
	/**
	 * Single-line/multiline and alignment codes arrive as ints. isMultiline treats every value
	 * except 1 as single line, and getAlignment maps unknown values to center.
	 */
	private static final int Singleline = 0;
	private static final int Multiline = 1;
	private static final int AlignCenter = 0;
	private static final int AlignLeft = 1;
	private static final int AlignRight = 2;
	
	private static String sFontPath;
	
	/**
	 * mTextPaint fills the glyphs and mBorderPaint strokes their outline. Both always share size,
	 * density, hinting and typeface.
	 */
	static class LowFontInfo
	{
		String mFontName;
		TextPaint mTextPaint;
		TextPaint mBorderPaint;
	}
	
	/**
	 * x and y hold a width and a height in pixels, not a position.
	 */
	static class LowTextInfo
	{
		int x;
		int y;
		
		public static LowTextInfo createLowTextInfo(int width, int height)
		{
			LowTextInfo lowTextInfo = new LowTextInfo();
			lowTextInfo.x = width;
			lowTextInfo.y = height;
			return lowTextInfo;
		}
	}

	/**
	 * Adds the rendered pixels to the size it inherits; dataLength is x * y.
	 */
	static class LowBitmapInfo extends LowTextInfo
	{
		int[] data;
		int dataLength;

		LowBitmapInfo( LowTextInfo lowTextInfo )
		{
			x = lowTextInfo.x;
			y = lowTextInfo.y;
		}
	};
	
	private static Alignment getAlignment(int i)
	{
		switch (i)
		{
			case AlignCenter:
				return Alignment.ALIGN_CENTER;
			case AlignLeft:
				return Alignment.ALIGN_NORMAL;
			case AlignRight:
				return Alignment.ALIGN_OPPOSITE;
			default:
				return Alignment.ALIGN_CENTER;
		}
	}

	private static void init(String sFontDirectory)
	{
		sFontPath = sFontDirectory;
	}
	
	private static LowFontInfo create(String fontName, int fontSize, boolean hinting)
	{
		Resources res = BrilabexContext.getInstance().getContext().getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		LowFontInfo fontInfo = new LowFontInfo();
		fontInfo.mFontName = fontName;

		// The size is first shrunk by the LowGL downscale and then converted from dp to pixels.
		// For example, size 20 with a shorter screen side of 1440 gives round(20 * 1080 / 1440) =
		// 15, and at density 3.5 that becomes 52.5 px.
		float scaledValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LowGL.getScaledValue(fontSize), dm);

		fontInfo.mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
		fontInfo.mTextPaint.density = dm.density;
		fontInfo.mTextPaint.setTextSize(scaledValue);
		fontInfo.mTextPaint.setStyle(Paint.Style.FILL);
		fontInfo.mTextPaint.setAntiAlias(true);
		fontInfo.mTextPaint.setHinting(hinting ? Paint.HINTING_ON : Paint.HINTING_OFF);

		fontInfo.mBorderPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
		fontInfo.mBorderPaint.density = dm.density;
		fontInfo.mBorderPaint.setTextSize(scaledValue);
		fontInfo.mBorderPaint.setStyle(Paint.Style.STROKE);
		fontInfo.mBorderPaint.setAntiAlias(true);
		fontInfo.mBorderPaint.setHinting(hinting ? Paint.HINTING_ON : Paint.HINTING_OFF);
		
		setFontTypeface(fontInfo, fontName);
		return fontInfo;
	}
	
	private static void setFontTypeface(LowFontInfo fontInfo, String fontName)
	{
		// The names regular, bold and italic map to styles of the default typeface. Any other name
		// is read from sFontPath/name.ttf in the assets. If that load fails, the error is logged
		// and the default normal typeface is used, so both paints always end up with a typeface.
		if("regular".equals(fontName))
		{
			fontInfo.mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
			fontInfo.mBorderPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
		}
		else if("bold".equals(fontName))
		{
			fontInfo.mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
			fontInfo.mBorderPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		}
		else if("italic".equals(fontName))
		{
			fontInfo.mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
			fontInfo.mBorderPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
		}
		else
		{
			try
			{
				Typeface typeface = Typeface.createFromAsset(BrilabexContext.getInstance().getContext().getAssets(), sFontPath + "/" + fontName + ".ttf");
				fontInfo.mTextPaint.setTypeface(typeface);
				fontInfo.mBorderPaint.setTypeface(typeface);
			}
			catch(Exception e)
			{
				Log.e(TAG, "Could not load font '" + fontName + "' because: " + e.getMessage());
				fontInfo.mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
				fontInfo.mBorderPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
			}
		}
	}
	
	private static LowTextInfo getTextArea(LowFontInfo fontInfo, String text, float strokeWidth, int align, int multiline, int x, int y)
	{
		LowTextInfo lowTextInfo= new LowTextInfo();

		// A width of zero or less is used as is. A positive width is converted from dp to px and
		// then downscaled; for example, 2 dp at density 3 gives 6 px, which becomes 4.5 px on a
		// 1440 px shorter side.
		float realStrokeWidth = strokeWidth;

		if (strokeWidth > 0)
		{
			Resources res = BrilabexContext.getInstance().getContext().getResources();
			DisplayMetrics dm = res.getDisplayMetrics();
			strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, dm);
			realStrokeWidth = LowGL.getScaledValue(strokeWidth);
		}

		// The stroke width has to be set before measuring, because getTextBounds and StaticLayout
		// measure with this paint. The width also stays on the paint for later calls.
		fontInfo.mBorderPaint.setStrokeWidth(realStrokeWidth);

		// Wrapping needs a nonzero x as the wrap width. The reported width is the smaller of the
		// layout width and the right edge of the unwrapped text bounds, plus 5%, and the height is
		// the layout height.
		if(isMultiline(multiline) && x != 0)
		{
			StaticLayout sl = new StaticLayout(text, fontInfo.mBorderPaint, x, getAlignment(align), 1.0f, 0f, false);
			Rect r = new Rect();
			fontInfo.mBorderPaint.getTextBounds(text, 0, text.length(), r);
			lowTextInfo.x = (int)(Math.min(sl.getWidth(), r.right) * 1.05f);
			lowTextInfo.y = sl.getHeight();
		}
		else
		{
			Rect areaRect = new Rect();
			fontInfo.mBorderPaint.getTextBounds(text, 0, text.length(), areaRect);
			
			// For a single line, the width is the right edge of the bounds. The height is the
			// larger of the bounds height and the ascent above the baseline (-top), plus 4%. For
			// example, top -30 and bottom 8 give max(38, 30) * 1.04 = 39.52, stored as 39.
			lowTextInfo.x = areaRect.right;
			lowTextInfo.y = (int)(Math.max(areaRect.height(), -areaRect.top) * 1.04f);
		}

		// room for the stroke on both sides
		final int extraPoints = Math.round(realStrokeWidth * 2.0f);
		// For example, a 4.5 px stroke adds round(9.0) = 9 px to both the width and the height.
		lowTextInfo.x += extraPoints;
		lowTextInfo.y += extraPoints;

		return lowTextInfo;
	}
	
	private static LowBitmapInfo getTextBitmap(LowFontInfo fontInfo, String text, int textColor, float strokeWidth, int strokeColor, int align, int multiline, int x, int y)
	{
		// The bitmap size comes straight from x and y. Bitmap.createBitmap throws when either is
		// zero or negative.
		LowBitmapInfo lowBitmapInfo = new LowBitmapInfo( LowTextInfo.createLowTextInfo(x, y) );

		Bitmap bitmap = Bitmap.createBitmap(x, y, Bitmap.Config.ARGB_8888);
		final boolean useStroke = (strokeWidth > 0);
		// The background is cleared to alpha 1 using the RGB of the stroke colour, or of the text
		// colour when there is no stroke. Antialiased edges then blend toward that colour rather
		// than toward black.
		bitmap.eraseColor(Color.argb(1, Color.red(useStroke ? strokeColor : textColor), Color.green(useStroke ? strokeColor : textColor), Color.blue(useStroke ? strokeColor : textColor)));

		Canvas canvas = new Canvas(bitmap);

		// stroke width
		if (useStroke)
		{
			Resources res = BrilabexContext.getInstance().getContext().getResources();
			DisplayMetrics dm = res.getDisplayMetrics();
			// This is the same dp-to-px-then-downscale conversion as getTextArea, so the drawn
			// stroke matches the width that was measured.
			strokeWidth = LowGL.getScaledValue(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, dm));

			// The outline
			fontInfo.mBorderPaint.setARGB(Color.alpha(strokeColor), Color.red(strokeColor), Color.green(strokeColor), Color.blue(strokeColor));
			fontInfo.mBorderPaint.setStrokeWidth(strokeWidth);
			fontInfo.mBorderPaint.setStrokeCap(Paint.Cap.ROUND);
			fontInfo.mBorderPaint.setStrokeJoin(Paint.Join.ROUND);
			fontInfo.mBorderPaint.setStrokeMiter(5);
		}

		// main text color
		fontInfo.mTextPaint.setARGB(Color.alpha(textColor), Color.red(textColor), Color.green(textColor), Color.blue(textColor));

		// In both branches the outline is drawn before the fill, so the fill covers the inner half
		// of the stroke. When there is no stroke, strokeWidth keeps its original value here.
		if(isMultiline(multiline))
		{
			// move the text draw area by 1/2 of strokeWidth
			final float translateArea = strokeWidth / 2.0f;
			canvas.translate(translateArea, translateArea);

			if (useStroke)
			{
				StaticLayout sl = new StaticLayout(text, fontInfo.mBorderPaint, x, getAlignment(align), 1.0f, 0f, false);
				sl.draw(canvas);
			}
			StaticLayout sl = new StaticLayout(text, fontInfo.mTextPaint, x, getAlignment(align), 1.0f, 0f, false);
			sl.draw(canvas);
		}
		else
		{
			Paint.FontMetrics fontMetrics = fontInfo.mTextPaint.getFontMetrics();
			// The baseline sits at the text size minus the descent, shifted down and right by the
			// stroke width. For example, size 52.5, descent 12 and stroke 4.5 put the baseline at
			// y = 45, x = 4.5.
			float textY = fontInfo.mTextPaint.getTextSize() - fontMetrics.descent + strokeWidth;

			if (useStroke)
			{
				canvas.drawText(text, strokeWidth, textY, fontInfo.mBorderPaint);
			}
			canvas.drawText(text, strokeWidth, textY, fontInfo.mTextPaint);
		}

		int bmpWidth = bitmap.getWidth();
		int bmpHeight = bitmap.getHeight();

		// The pixels are copied row by row with a stride equal to the bitmap width, one ARGB int
		// per pixel.
		lowBitmapInfo.dataLength = bmpWidth * bmpHeight;
		int[] pixels = new int[lowBitmapInfo.dataLength];
		lowBitmapInfo.data = pixels;
		bitmap.getPixels(pixels, 0, bmpWidth, 0, 0, bmpWidth, bmpHeight);
		return lowBitmapInfo;
	}
	
	private static boolean isMultiline(int multiline)
	{
		switch(multiline)
		{
			case Singleline: return false;
			case Multiline: return true;
			default: return false;
		}
	}
}
