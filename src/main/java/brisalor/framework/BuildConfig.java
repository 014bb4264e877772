package brisalor.framework;

/**
 * BuildConfig value
 *
 */
public final class BuildConfig
{
	public static final boolean DEBUG = true; // se definido, informações específicas de debug
}
