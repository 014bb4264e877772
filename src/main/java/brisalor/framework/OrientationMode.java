package brisalor.framework;

/**
 * especifica a orientação padrão que o device inicia 
 *
 */
public enum OrientationMode
{
	/**
	 * The starting orientation, passed to each screen's onScreenLoading together with its size.
	 */
	PORTRAIT, LANDSCAPE;
}
