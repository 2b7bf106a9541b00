package b4a.example;

/** Stand-in for the DateUtils library module: the project names it as a field type and calls no member. */
public class dateutils {
}
