/*
 * Holds the active screen in a static field that every screen reads and writes.
 */
package brisalor.project;

public class TelasDoJogo {

	public  enum TelaJogo {
		TELA_MENU,
		TELA_FASE_1,
		TELA_GAME_OVER,
		TELA_CLOTHES,
	}
	
	public static TelaJogo tela;	
	
	public int pscore;
	
}
