package com.selmeria.livetextbooksgujstd10.models;

/**
 * One selectable entry with an id and the name shown for it, e.g. an upload category tag.
 */
public class Item {

    private int id;
    private String name;

    public Item(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
