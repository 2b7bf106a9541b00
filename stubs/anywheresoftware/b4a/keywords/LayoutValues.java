package anywheresoftware.b4a.keywords;

/** Stand-in for B4A's layout variant values, which this project's designer scripts receive and don't read. */
public class LayoutValues {
}
