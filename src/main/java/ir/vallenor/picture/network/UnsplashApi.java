/*
 * Static helpers that walk a list once and count the images matching a condition: featured ones,
 * or ones whose topic equals a given id.
 */
package ir.vallenor.picture.network;

import java.util.List;

import ir.vallenor.picture.models.Image;

/**
 * Counts over a list of images, for the drawer badges.
 */
public class UnsplashApi {

    public static int countFeatured(List<Image> images) {
        int count = 0;
        for (Image image : images) {
            if (image.isFeatured()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Ids are compared with ==, so an id that no image has, such as 5 in the tests, counts 0. An
     * empty list also gives 0.
     */
    public static int countCategory(List<Image> images, int categoryId) {
        int count = 0;
        for (Image image : images) {
            if (image.getCategory() == categoryId) {
                count++;
            }
        }
        return count;
    }
}
