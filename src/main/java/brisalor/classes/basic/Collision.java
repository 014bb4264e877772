package brisalor.classes.basic;

/**
 * teste de colisão entre dois retângulos
 *
 */
public class Collision
{
	/**
	 * verdadeiro quando os retângulos se sobrepõem; só encostar a borda não conta
	 */
	public static boolean Check(Image a, Image b)
	{
		return a.GetX() < b.GetX() + b.GetWidth() && b.GetX() < a.GetX() + a.GetWidth()
				&& a.GetY() < b.GetY() + b.GetHeight() && b.GetY() < a.GetY() + a.GetHeight();
	}
}
