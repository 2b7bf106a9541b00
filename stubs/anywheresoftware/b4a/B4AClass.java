package anywheresoftware.b4a;

/** Stand-in for B4A's class module base, written from this project's calls: an instance keeps its BA. */
public interface B4AClass {
    BA getBA();

    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        public BA getBA() {
            return ba;
        }
    }
}
