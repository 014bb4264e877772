package brisalor.classes.text;

import android.content.Context;
import android.graphics.Typeface;

import com.twicecircled.spritebatcher.SpriteBatcher;

import brisalor.framework.R;

/**
 * um texto com a fonte de assets/ que a string da FontName indica, numa posição e num tamanho
 *
 */
public class TextDrawable
{
	private static final int[] FONT_STRINGS = { R.string.impact, R.string.pcsenior, R.string.chlorinap,
			R.string.techno_overload, R.string.metal_gear };

	private final Typeface font;
	private int size = 1;
	private int x, y;

	public TextDrawable(Context context, FontName fontName)
	{
		font = Typeface.createFromAsset(context.getAssets(), context.getString(FONT_STRINGS[fontName.ordinal()]));
	}

	public void SetSize(int size) { this.size = size; }

	public void SetXY(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public void DrawString(SpriteBatcher spriteBatcher, String text)
	{
		spriteBatcher.drawText(text, x, y, size, font);
	}
}
