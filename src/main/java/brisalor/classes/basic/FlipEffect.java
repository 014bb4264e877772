package brisalor.classes.basic;

/**
 * enumeração para definir a forma em que o sprite, imagem, vai ser "refletido" -- mudando de direção
 *
 */
public enum FlipEffect
{
	/**
	 * HORIZONTAL mirrors the image sideways, so one sprite can face either direction.
	 */
	NONE, HORIZONTAL;
}
