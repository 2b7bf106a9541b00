package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for B4A's File, written from this project's calls. */
public class File {
    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    /** The names in the folder, sorted. */
    public static List<String> ListFiles(String dir) {
        // For a folder that can't be listed this gives an empty list, where B4A returns an
        // uninitialized one.
        String[] names = new java.io.File(dir).list();
        List<String> list = new ArrayList<>(Arrays.asList(names == null ? new String[0] : names));
        list.sort(null);
        return list;
    }

    public static InputStreamWrapper OpenInput(String dir, String file) throws IOException {
        return AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(), new FileInputStream(new java.io.File(dir, file)));
    }

    /** Copies the input to the output and closes the input. */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        in.transferTo(out);
        in.close();
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }
}
