/*
 * Plain immutable value: a display name, a mipmap base name and a type, all fixed in the
 * constructor.
 */
package com.garvora.developer.magictricksmashit.models;

/**
 * A card back that ChooseCard offers. image is the base name of its mipmaps: the plain one shown
 * in the list and the "_trick" one that MagicTrick shows.
 */
public class Card {

    private final String name;
    private final String image;
    private final String type;

    public Card(String name, String image, String type) {
        this.name = name;
        this.image = image;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
