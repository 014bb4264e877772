package brisalor.framework;

/**
 * especifica as medidas do dispositivo
 *
 */
public class Display
{
	/**
	 * Fixed reference size in pixels; width is larger, so it is a landscape layout.
	 */
	public static final int HEIGHT = 480;
	public static final int WIDTH = 800;
}
