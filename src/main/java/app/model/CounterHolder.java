/*
 * Holds one int count in a public field, also readable through getCount.
 */
package app.model;

public class CounterHolder {
    public int count;

    public CounterHolder(int count){
        this.count = count;
    }
    public int getCount() {
        return count;
    }
}
