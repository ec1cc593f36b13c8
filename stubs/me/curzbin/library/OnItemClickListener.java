// Stand-in for BottomDialog (me.curzbin.library): told which menu entry was clicked.
package me.curzbin.library;

public interface OnItemClickListener {
    void click(Item item);
}
