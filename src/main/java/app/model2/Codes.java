package app.model2;

import java.util.List;

/**
 * Numbered slots of a timed air-conditioning or charging task: first is the task id, second the
 * operation type, third the temperature level, fourth and fifth hour and minute, sixth the mode,
 * seventh the enabled flag; codes are the repeat days.
 */
public class Codes {
    private int first;
    private int second;
    private int third;
    private int fourth;
    private int fifth;
    private int sixth;
    private int seventh;
    private List<Integer> codes;

    public Codes() {
    }

    public Codes(int second, int first) {
        this.second = second;
        this.first = first;
    }

    /** The repeat days joined with commas: [1, 3, 5] gives "1,3,5"; none gives "". */
    public String joinCodes() {
        StringBuilder sb = new StringBuilder();
        if (codes != null) {
            for (Integer code : codes) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(code);
            }
        }
        return sb.toString();
    }

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getThird() {
        return third;
    }

    public int getFourth() {
        return fourth;
    }

    public void setFourth(int fourth) {
        this.fourth = fourth;
    }

    public int getFifth() {
        return fifth;
    }

    public void setFifth(int fifth) {
        this.fifth = fifth;
    }

    public int getSixth() {
        return sixth;
    }

    public void setSixth(int sixth) {
        this.sixth = sixth;
    }

    public int getSeventh() {
        return seventh;
    }

    public void setSeventh(int seventh) {
        this.seventh = seventh;
    }

    public void setCodes(List<Integer> codes) {
        this.codes = codes;
    }
}
