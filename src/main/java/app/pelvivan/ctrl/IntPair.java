/*
 * Mutable pair of ints; the constructor leaves name and tag unset.
 */
package app.pelvivan.ctrl;

public class IntPair {
    public int first;
    public int second;
    public String name;
    public int tag;

    public IntPair(int fst, int snd) {
        first = fst;
        second = snd;
    }
}
