package brisalor.classes.text;

/**
 * enumeração para definir o nome da fonte para o texto
 *
 */
public enum FontName
{
	/**
	 * These five constants line up with the five font string resources in R.
	 */
	IMPACT, PC_SENIOR, CHLORINAP, TECHNO_OVERLOAD, METAL_GEAR;
}
