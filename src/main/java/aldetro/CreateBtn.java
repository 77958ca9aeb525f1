/*
 * Works out where one button of a grid of equal-sized buttons sits on screen, filling rows left to
 * right and then top to bottom. A constructor fixes the size, origin and gaps, and the gaps can
 * instead be measured from a neighbour's position. Cul_pos moves the current position to a given
 * cell, and PosX_get and PosY_get read it back. Until Cul_pos runs, the getters return the origin.
 */
package aldetro;

public class CreateBtn {

    private int local_width;
    private int local_height;
    private int local_pos_x;
    private int local_pos_y;
    private int Gap_x;// Button Width to button Width
    private int Gap_y;// Button Height to button Height
    private int default_x;
    private int default_y;
    /**
     * Row number (from 1) and column index (from 0) reached by the last Cul_pos call.
     */
    private int line;
    private int left;
    /**
     * Buttons per row: Cul_pos starts a new row once the cell number exceeds line times this
     * value.
     */
    private int Array_x;
    private int Array_y;

    public CreateBtn(int width, int height, int pos_x, int pos_y, int gap_x, int gap_y, int array_x, int array_y) {
        local_width = width;
        local_height = height;
        default_x = pos_x;
        default_y = pos_y;
        Gap_x = gap_x;
        Gap_y = gap_y;
        Array_x = array_x;
        Array_y = array_y;
        local_pos_x = default_x;
        local_pos_y = default_y;
    }

    public CreateBtn(int width, int height, int pos_x, int pos_y, int gap_x, int gap_y, int array_x) {
        local_width = width;
        local_height = height;
        default_x = pos_x;
        default_y = pos_y;
        Gap_x = gap_x;
        Gap_y = gap_y;
        Array_x = array_x;
        local_pos_x = default_x;
        local_pos_y = default_y;
    }

    /**
     * A single cell with gaps of 1.
     */
    public CreateBtn(int width, int height, int pos_x, int pos_y) {
        local_width = width;
        local_height = height;
        default_x = pos_x;
        default_y = pos_y;
        Array_x = 1;
        Array_y = 1;
        Gap_x = 1;
        Gap_y = 1;
        local_pos_x = default_x;
        local_pos_y = default_y;
    }

    /**
     * Gap between columns, measured from the first button's origin to the x given for its right
     * neighbour: origin 10, width 50 and pos_x 70 give a gap of 10.
     */
    public void Side_Btn_GapX(int pos_x, int pos_y) {
        Gap_x = pos_x - default_x - local_width;
    }

    public void Down_Btn_GapY(int pos_x, int pos_y) {
        Gap_y = pos_y - default_y - local_height;
    }

    public int PosX_get() {
        return local_pos_x;
    }

    public int PosY_get() {
        return local_pos_y;
    }

    public void Width_set(int value) {
        local_width = value;
    }

    public int Width_get() {
        return local_width;
    }

    public void Height_set(int value) {
        local_height = value;
    }

    public int Height_get() {
        return local_height;
    }

    public void GapX_set(int value) {
        Gap_x = value;
    }

    public void GapY_set(int value) {
        Gap_y = value;
    }

    public void ArrayX_set(int value) {
        Array_x = value;
    }

    public void ArrayY_set(int value) {
        Array_y = value;
    }

    /**
     * Walks cells 1 to num + 2, wrapping rows as it goes, and keeps the last cell's position. For
     * example, Array_x 3, width 50, Gap_x 10, origin (0,0) and num 2 give x values 0, 60 and 120,
     * and then cell 4 wraps to x 0 at y = Gap_y + height.
     */
    public boolean Cul_pos(int num) {
        num += 2;
        line = 1;
        left = 0;
        for (int i = 1; i < num + 1; i++) {
            if ((line * Array_x) < i) {
                line++;
                left = 0;
            }
            local_pos_x = ((local_width + Gap_x) * left++) + default_x;
            local_pos_y = default_y + ((line - 1) * (Gap_y + local_height));
        }
        return true;
    }

}
