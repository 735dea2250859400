/*
 * Holds the given list as is, without copying it; the list may be null, and getData then returns
 * null.
 */
package ir.vallenor.picture.models;

import java.util.List;

/**
 * The images whose counts MainActivity.setCategoryCount puts on the drawer badges.
 */
public class ImageList {

    private final List<Image> data;

    public ImageList(List<Image> data) {
        this.data = data;
    }

    public List<Image> getData() {
        return data;
    }
}
