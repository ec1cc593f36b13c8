/*
 * Immutable holder of five ints, set once by the constructor and read through one getter each. The
 * argument order is the getter order, so getFirst returns the value passed first. Nothing is
 * checked, so any int is kept as given.
 */
package app.model2;

/**
 * Air-conditioner settings in order: air volume, pattern, loop pattern, anion, temperature.
 */
public class Quintuple {
    private int first;
    private int second;
    private int third;
    private int fourth;
    private int fifth;

    public Quintuple(int first, int second, int third, int fourth, int fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }

    public int getFourth() {
        return fourth;
    }

    public int getFifth() {
        return fifth;
    }
}
