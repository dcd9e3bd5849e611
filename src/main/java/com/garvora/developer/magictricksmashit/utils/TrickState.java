/*
 * A static int that passes the picked card's image id between screens; it starts at 0, with
 * nothing armed.
 */
package com.garvora.developer.magictricksmashit.utils;

/**
 * The card image armed for the trick: CardAdapter sets it when a card is picked, MagicTrick shows
 * it and sets it back to 0 once the card is dragged away.
 */
public class TrickState {

    public static int imageResId;
}
