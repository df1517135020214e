/*
 * Holds an entry's selection flag, file path, id and the name of its containing folder, which
 * setFolderFromPath derives from a path.
 */
package pl.belsazo.popcomics.multipleImagePick;

import java.io.File;

import pl.belsazo.popcomics.utils.Utils;

class ItemGallery
{
    public boolean isSeleted = false;
    public String sdcardPath;
    public String folder;
    public long id;

    public void setFolderFromPath(String string)
    {
        folder = "";

        try
        {
            // Splitting "/sdcard/DCIM/Camera/a.jpg" gives Camera as the second-to-last part; a
            // path with fewer than two parts leaves folder empty.
            String[] folders = string.split(File.separator);
            if (folders.length >= 2)
            {
                folder = folders[folders.length - 2];
            }
        }
        catch (Exception e)
        {
            Utils.logException(e);
        }
    }
}
