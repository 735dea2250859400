/*
 * Immutable value holding an image's topic id and featured flag, the two fields UnsplashApi counts
 * by; both are set once in the constructor.
 */
package ir.vallenor.picture.models;

/**
 * One image of an ImageList: the topic it belongs to (a MainActivity.Category id from 1 to 8)
 * and whether it is featured.
 */
public class Image {

    private final int category;
    private final boolean featured;

    public Image(int category, boolean featured) {
        this.category = category;
        this.featured = featured;
    }

    public int getCategory() {
        return category;
    }

    public boolean isFeatured() {
        return featured;
    }
}
