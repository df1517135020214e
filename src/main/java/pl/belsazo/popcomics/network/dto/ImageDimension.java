/*
 * Plain holder for an image's width and height, both zero until set.
 */
package pl.belsazo.popcomics.network.dto;

public class ImageDimension
    {
    public int width;
    public int height;

    }
