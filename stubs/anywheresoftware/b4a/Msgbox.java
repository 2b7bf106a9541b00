package anywheresoftware.b4a;

/** Stand-in for B4A's Msgbox, written from this project's calls; the project shows no message box. */
public class Msgbox {
    public static boolean isDismissing;

    /**
     * Does nothing here; in B4A it closes any open message boxes.
     */
    public static void dismiss(boolean force) {
    }
}
