package brisalor.classes.basic;

import android.content.Context;

import com.twicecircled.spritebatcher.SpriteBatcher;

/**
 * uma imagem de um drawable num retângulo x, y, largura e altura
 *
 */
public class Image
{
	protected int resourceId;
	protected int x, y, width, height;

	public Image(Context context, int resourceId, int x, int y, int width, int height)
	{
		this.resourceId = resourceId;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int GetX() { return x; }
	public int GetY() { return y; }
	public int GetWidth() { return width; }
	public int GetHeight() { return height; }

	public void SetX(int x) { this.x = x; }
	public void SetY(int y) { this.y = y; }
	public void SetWidth(int width) { this.width = width; }
	public void SetHeight(int height) { this.height = height; }

	public void MoveByX(int dx) { x += dx; }

	public void Draw(SpriteBatcher spriteBatcher)
	{
		spriteBatcher.draw(resourceId, x, y, width, height, false);
	}

	/**
	 * verdadeiro para um ponto dentro do retângulo: as bordas esquerda e de cima contam, as da
	 * direita e de baixo não
	 */
	public boolean IsTouch(float x, float y)
	{
		return x >= this.x && x < this.x + width && y >= this.y && y < this.y + height;
	}
}
