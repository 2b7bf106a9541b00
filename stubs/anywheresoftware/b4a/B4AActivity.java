package anywheresoftware.b4a;

/** Stand-in for B4A's activity interface, written from this project's calls. */
public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
