package brisalor.framework;

/**
 * enumeração para definir o estado do game
 *
 */
public enum GameState
{
	/**
	 * Playing and resuming share one constant, so the game is either running or paused.
	 */
	PLAY_RESUME,
	PAUSE;
}
