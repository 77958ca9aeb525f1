/*
 * Checks the positions CreateBtn.Cul_pos computes, as PosX_get and PosY_get return them.
 */
package aldetro;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class CreateBtnTest {

    @Test
    public void culPosGivesTheNextSlotRowByRow() {
        CreateBtn btn = new CreateBtn(100, 60, 10, 4, 3, 1, 4);
        // The expected values fit slot n+1 on rows four wide, stepping 103 across and 61 down: 2
        // gives slot 3 of row 0, and 5 gives slot 6, row 1, column 2.
        btn.Cul_pos(2);
        assertEquals(10 + 3 * 103, btn.PosX_get());
        assertEquals(4, btn.PosY_get());
        btn.Cul_pos(5);
        assertEquals(10 + 2 * 103, btn.PosX_get());
        assertEquals(4 + 61, btn.PosY_get());
        btn.ArrayX_set(0);
        btn.Cul_pos(1);
        int y = btn.PosY_get();
        btn.Cul_pos(2);
        assertEquals(10, btn.PosX_get());
        assertEquals(y + 61, btn.PosY_get(), "an Array_x of 0 puts each slot on its own row");
    }
}
