package in.lorlara.zombiephotoeditor.util;

import android.content.Context;
import android.os.Environment;

import in.lorlara.zombiephotoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The saved photos: image files in the folder named after the app on external storage.
 */
public class Utils {

    private Context context;

    public Utils(Context context) {
        this.context = context;
    }

    /**
     * Sorted by name, so that every call gives the same order; empty when the folder is missing.
     */
    public ArrayList<String> getFilePaths() {
        ArrayList<String> filePaths = new ArrayList<String>();
        File directory = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
        File[] files = directory.listFiles();
        if (files == null) {
            return filePaths;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.US);
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                filePaths.add(file.getAbsolutePath());
            }
        }
        return filePaths;
    }
}
