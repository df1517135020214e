/*
 * Pairs a folder name with a count that starts at zero.
 */
package pl.belsazo.popcomics.multipleImagePick;

class ItemGalleryFolder
{
    public String name;
    public int count = 0;

    public ItemGalleryFolder() { }
}
